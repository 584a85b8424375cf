/*
 * Uses the same arrangement and reader types as RIO_MBUS_ADR_LOOP, but under a separate model id.
 * init forwards its four arguments to the base class and then builds the XML reader for the
 * channel. createBinReader wraps a new LoopContext in a BinLoopContext for each binary reader it
 * returns, and getXmlReader hands back the reader made by the most recent init.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.readers.RioMbusAdrBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.context.BinLoopContext;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.LoopContext;
import com.dravera.ssp.xmlmodel.safetyloop.common.LoopDescriptor;
import com.dravera.ssp.xmlmodel.safetyloop.xml.readers.riombus.adr.RioMbusAdrXmlReader;

/**
 * This loop handles V1 Rio MBUS config files.
 */
@LoopDescriptor(modelId = "com.dravera.ssp.xmlmodel.v1.rio.config.mbus.adress", versionMajor = "0",
    versionMinorFrom = "2", versionMinorTo = "2", formatMajor = "1", formatMinorFrom = "1", formatMinorTo = "1",
    revision = "$Revision: 62550 $",
    headUrl = "$HeadURL: https://repo.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RIO_MBUS_ADR_LOOP.java $",
    author = "$Author: jdoe $", date = "$Date: 2010-04-21 10:54:29 +0200 (Mi, 21 Apr 2010) $")
public class RIO_MBUS_ADR_LOOP_V1 extends ALoopBase {
  
  /**
   * Stays null until init assigns it.
   */
  private RioMbusAdrXmlReader xmlReader;
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void init(int versionMinor, int formatMinor, int channel, String filename) {
    
    super.init(versionMinor, formatMinor, channel, filename);
    // Same reader type and channel argument as RIO_MBUS_ADR_LOOP. Before init, getXmlReader returns
    // null.
    xmlReader = new RioMbusAdrXmlReader(channel);
  }
  
  @Override
  protected IBinReader createBinReader() throws SafetyloopException {
    // No field caches the result, so every call returns a distinct reader with its own contexts.
    LoopContext safetyloop = new LoopContext();
    BinLoopContext fileloop = new BinLoopContext(safetyloop);
    return new RioMbusAdrBinReader(fileloop);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected IXmlReader getXmlReader() throws SafetyloopException {
    // The body only reads the field, so it raises nothing even though the signature allows
    // SafetyloopException.
    return xmlReader;
  }
  
}

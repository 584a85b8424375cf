/*
 * Links a loop descriptor to an XML reader built for the channel given to init and a binary reader
 * built on demand. init must run first, because getXmlReader only returns the field that init
 * sets. createBinReader stores nothing and creates a new reader with its own context chain on each
 * call. RIO_MBUS_ADR_LOOP_V1 in this document uses the same two reader types and differs only in
 * its descriptor.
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
 * This loop handles Rio MBUS config files.
 */
@LoopDescriptor(modelId = "com.dravera.ssp.xmlmodel.rio.config.mbus.adress", versionMajor = "0",
    versionMinorFrom = "1", versionMinorTo = "1", formatMajor = "0", formatMinorFrom = "2", formatMinorTo = "2",
    revision = "$Revision: 121875 $",
    headUrl = "$HeadURL: https://vcs.example/svn/ssp_src/branches/release/R22_0s/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RIO_MBUS_ADR_LOOP.java $",
    author = "$Author: asmith $", date = "$Date: 2017-06-12 13:36:02 +0200 (Mo, 12 Jun 2017) $")
public class RIO_MBUS_ADR_LOOP extends ALoopBase {
  
  /**
   * Holds the concrete reader type, though getXmlReader exposes it only as IXmlReader; the binary
   * side never receives it.
   */
  private RioMbusAdrXmlReader xmlReader;
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void init(int versionMinor, int formatMinor, int channel, String filename) {
    
    super.init(versionMinor, formatMinor, channel, filename);
    // Created after super.init with the channel passed through, so getXmlReader returns null
    // before init runs.
    xmlReader = new RioMbusAdrXmlReader(channel);
  }
  
  @Override
  protected IBinReader createBinReader() throws SafetyloopException {
    // The BinLoopContext wraps the LoopContext created on the line above, so each binary reader
    // gets its own pair of context objects.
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

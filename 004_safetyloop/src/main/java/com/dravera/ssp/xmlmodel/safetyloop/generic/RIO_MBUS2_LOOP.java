/*
 * Links a loop descriptor to an XML reader and a cached binary reader. Unlike the ALoopBase loops
 * in this document, it extends NodeLoopBase and returns its readers through provide methods.
 * provideBinReader builds the binary reader on the first call after init and returns that same
 * object on later calls, until init resets the cache.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.readers.RioMbus2BinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.context.BinLoopContext;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.LoopContext;
import com.dravera.ssp.xmlmodel.safetyloop.common.LoopDescriptor;
import com.dravera.ssp.xmlmodel.safetyloop.xml.readers.riombus2.RioMbus2XmlReader;

/**
 * This loop handles Rio MBUS2 config files.
 */
@LoopDescriptor(modelId = "com.dravera.ssp.xmlmodel.rio.mbus2.config", versionMajor = "0",
    versionMinorFrom = "0", versionMinorTo = "1", formatMajor = "0", formatMinorFrom = "0", formatMinorTo = "1",
    revision = "$Revision: 145491 $",
    headUrl = "$HeadURL: https://vcs.example/svn/ssp_src/branches/release/R22_0s/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RIO_MBUS2_LOOP.java $",
    author = "$Author: bjones@vcs.example $", date = "$Date: 2020-05-20 09:12:37 +0200 (Mi, 20 Mai 2020) $")
public class RIO_MBUS2_LOOP extends NodeLoopBase {
  
  private RioMbus2XmlReader xmlReader;
  private RioMbus2BinReader binReader;
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void init(int versionMinor, int formatMinor, int channel, String filename) {
    super.init(versionMinor, formatMinor, channel, filename);
    // This reader is built with no arguments, so the channel passed to init reaches only
    // super.init in this class.
    xmlReader = new RioMbus2XmlReader();
    binReader = null; // created lazily in provideBinReader()
  }
  
  @Override
  protected IBinReader provideBinReader() throws SafetyloopException {
    // Because init sets the field back to null, a reader built before a re-init is dropped, and
    // the next call builds a new one over a fresh LoopContext and BinLoopContext.
    if (binReader == null) {
      LoopContext safetyloop = new LoopContext();
      BinLoopContext fileloop = new BinLoopContext(safetyloop);
      binReader = new RioMbus2BinReader(fileloop);
    }
    return binReader;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected IXmlReader provideXmlReader() {
    // The body only reads the field, so it returns null if init has not run.
    return xmlReader;
  }
  
  
  
}

/*
 * Provides the readers for one model id. init stores the base settings and builds an XML reader
 * for the given channel, and getXmlReader returns that reader. createBinReader builds a new binary
 * reader over a fresh context chain on each call. The same XML reader type appears in
 * RPL_IT_LOOP_V1 in this document, which pairs it with a different binary reader.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.readers.RplItBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.context.BinLoopContext;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.LoopContext;
import com.dravera.ssp.xmlmodel.safetyloop.common.LoopDescriptor;
import com.dravera.ssp.xmlmodel.safetyloop.xml.readers.rpl.it.RplItXmlReader;

/**
 * Loop for IT file of RPL
 */
@LoopDescriptor(modelId = "com.dravera.ssp.xmlmodel.rpl.it", versionMajor = "0",
    versionMinorFrom = "2", versionMinorTo = "2", formatMajor = "0", formatMinorFrom = "3", formatMinorTo = "3",
    revision = "$Revision: 133162 $",
    headUrl = "$HeadURL: https://vcs.example/svn/ssp_src/branches/release/R22_0s/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RPL_IT_LOOP.java $",
    author = "$Author: asmith $", date = "$Date: 2018-09-13 14:20:32 +0200 (Do, 13 Sep 2018) $")
public class RPL_IT_LOOP extends ALoopBase
{
  
  /**
   * Declared as the IXmlReader interface rather than the concrete type, which is all getXmlReader
   * needs.
   */
  private IXmlReader xmlReader;

  /**
   * Does nothing, so xmlReader stays null until init.
   */
  public RPL_IT_LOOP()
  {
  }
	
  @Override
  public void init(int versionMinor, int formatMinor, int channel, String filename)
  {
    super.init(versionMinor, formatMinor, channel, filename);
    // Created after super.init with the channel. Before init, getXmlReader returns null.
    xmlReader = new RplItXmlReader(channel);
  }

  @Override
  protected IBinReader createBinReader()throws SafetyloopException 
  {
    // The LoopContext is built first because BinLoopContext takes it in its constructor; a new
    // pair is created on every call.
    LoopContext safetyloop = new LoopContext();
    BinLoopContext fileloop = new BinLoopContext(safetyloop);
    return new RplItBinReader(fileloop);
  }

  @Override
  protected IXmlReader getXmlReader() throws SafetyloopException
  {
    return xmlReader;
  }

}

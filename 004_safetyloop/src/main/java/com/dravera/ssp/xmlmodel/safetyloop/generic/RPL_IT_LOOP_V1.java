/*
 * Uses the same XML reader type as RPL_IT_LOOP, but pairs it with RplItBinReaderV1 and has its own
 * model id. init forwards its arguments to the base class and then builds the channel's XML
 * reader. createBinReader creates a new binary reader over its own context chain on each call, and
 * getXmlReader returns the reader from the last init.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.readers.RplItBinReaderV1;
import com.dravera.ssp.xmlmodel.safetyloop.bin.context.BinLoopContext;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.LoopContext;
import com.dravera.ssp.xmlmodel.safetyloop.common.LoopDescriptor;
import com.dravera.ssp.xmlmodel.safetyloop.xml.readers.rpl.it.RplItXmlReader;

/**
 * Loop for V1 IT file of RPL
 */
@LoopDescriptor(modelId = "com.dravera.ssp.xmlmodel.v1.rpl.it", versionMajor = "1",
    versionMinorFrom = "0", versionMinorTo = "0", formatMajor = "1", formatMinorFrom = "0", formatMinorTo = "0",
    revision = "$Revision: 76067 $",
    headUrl = "$HeadURL: https://repo.example/ssp/src/branches/feature/R18_0b_22_lnsrefact/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RPL_IT_LOOP.java $",
    author = "$Author: cmiller $", date = "$Date: 2011-09-08 11:47:34 +0200 (Do, 08 Sep 2011) $")
public class RPL_IT_LOOP_V1 extends ALoopBase
{
  
  /**
   * Typed as the interface and assigned only in init, so it is null before init.
   */
  private IXmlReader xmlReader;

  public RPL_IT_LOOP_V1()
  {
  }
	
  @Override
  public void init(int versionMinor, int formatMinor, int channel, String filename)
  {
    super.init(versionMinor, formatMinor, channel, filename);
    // Assigned after super.init, so a second init replaces the reader with one for the new
    // channel.
    xmlReader = new RplItXmlReader(channel);
  }

  @Override
  protected IBinReader createBinReader()throws SafetyloopException 
  {
    // No field keeps these contexts, so each binary reader has its own pair.
    LoopContext safetyloop = new LoopContext();
    BinLoopContext fileloop = new BinLoopContext(safetyloop);
    return new RplItBinReaderV1(fileloop);
  }

  @Override
  protected IXmlReader getXmlReader() throws SafetyloopException
  {
    return xmlReader;
  }

}

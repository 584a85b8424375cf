/*
 * Provides the readers for one model id. init passes its arguments to the base class and then
 * builds an XML reader from the channel and one more fixed argument. createBinReader builds a new
 * binary reader over its own LoopContext and BinLoopContext on each call. getXmlReader returns the
 * reader stored by the last init, or null before any init.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.readers.RplPouDataBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.context.BinLoopContext;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.LoopContext;
import com.dravera.ssp.xmlmodel.safetyloop.common.LoopDescriptor;
import com.dravera.ssp.xmlmodel.safetyloop.xml.readers.rpl.poudata.RplPouDataXmlReader;

/**
 * Loop for RPL POU data
 */
@LoopDescriptor(modelId = "com.dravera.ssp.xmlmodel.rpl.pou.data", versionMajor = "0",
    versionMinorFrom = "3", versionMinorTo = "3", formatMajor = "0", formatMinorFrom = "3", formatMinorTo = "3",
    revision = "$Revision: 133162 $",
    headUrl = "$HeadURL: https://vcs.example/svn/ssp_src/branches/release/R22_0s/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RPL_POU_DATA_LOOP.java $",
    author = "$Author: asmith $", date = "$Date: 2018-09-13 14:20:32 +0200 (Do, 13 Sep 2018) $")
public class RPL_POU_DATA_LOOP extends ALoopBase
{
  
  /**
   * Assigned only in init, so this field is null before init runs.
   */
  private RplPouDataXmlReader xmlReader;

  @Override
  public void init(int versionMinor, int formatMinor, int channel, String filename)
  {
    super.init(versionMinor, formatMinor, channel, filename);
    // Takes the channel like the other loops, plus a second argument fixed at 0. Each init replaces
    // the earlier reader.
    xmlReader = new RplPouDataXmlReader(channel, 0);
  }
   
  @Override
  protected IBinReader createBinReader()throws SafetyloopException
  {
    // The contexts are local to this call, so repeated calls never share them.
    LoopContext safetyloop = new LoopContext();
    BinLoopContext fileloop = new BinLoopContext(safetyloop);
    return new RplPouDataBinReader(fileloop);
  }
  
  @Override
  protected IXmlReader getXmlReader() throws SafetyloopException
  {
    // The body only reads the field, so it raises nothing even though the signature allows
    // SafetyloopException.
    return xmlReader;
  }
}

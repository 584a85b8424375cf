/*
 * Provides the readers for one model id. init passes its arguments to the base class and then
 * builds an XML reader for the channel, which getXmlReader returns; before init that getter yields
 * null. createBinReader makes a new binary reader on each call over a LoopContext wrapped in a
 * BinLoopContext. RPL_POU_CODE_LOOP_V1 in this document follows the same steps with V1 reader
 * types.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.readers.RplPouCodeBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.context.BinLoopContext;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.LoopContext;
import com.dravera.ssp.xmlmodel.safetyloop.common.LoopDescriptor;
import com.dravera.ssp.xmlmodel.safetyloop.xml.readers.rpl.poucode.RplPouCodeXmlReader;

/**
 * Loop for RPL POU code
 */
@LoopDescriptor(modelId = "com.dravera.ssp.xmlmodel.rpl.pou.code", versionMajor = "0",
    versionMinorFrom = "1", versionMinorTo = "1", formatMajor = "0", formatMinorFrom = "1", formatMinorTo = "1",
    revision = "$Revision: 102306 $",
    headUrl = "$HeadURL: https://vcs.example/svn/ssp_src/branches/release/R22_0s/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RPL_POU_CODE_LOOP.java $",
    author = "$Author: asmith $", date = "$Date: 2014-12-17 09:46:36 +0100 (Mi, 17 Dez 2014) $")
public class RPL_POU_CODE_LOOP extends ALoopBase
{
  
  /**
   * Holds the concrete reader type, exposed only as IXmlReader through getXmlReader.
   */
  private RplPouCodeXmlReader xmlReader;
  
  @Override
  public void init(int versionMinor, int formatMinor, int channel, String filename)
  {
    super.init(versionMinor, formatMinor, channel, filename);
    // Created after super.init with the channel, and replaced each time init runs.
    xmlReader = new RplPouCodeXmlReader(channel);
  }
  
  @Override
  protected IBinReader createBinReader()throws SafetyloopException
  {
    // Each call builds its own pair of context objects, so binary readers from different calls
    // share no context.
    LoopContext safetyloop = new LoopContext();
    BinLoopContext fileloop = new BinLoopContext(safetyloop);
    return new RplPouCodeBinReader(fileloop);
  }
  
  @Override
  protected IXmlReader getXmlReader() throws SafetyloopException
  {
    // The body only reads the field, so it raises nothing even though the signature allows
    // SafetyloopException.
    return xmlReader;
  }
}

/*
 * Provides the readers for one model id and uses V1 types on both sides: RplPouCodeXmlReaderV1 is
 * built in init for the channel, and RplPouCodeBinReaderV1 is built per call in createBinReader.
 * The base class receives the init arguments before the XML reader exists. getXmlReader returns
 * that reader, or null if init has not run. No state is kept between binary readers.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.readers.RplPouCodeBinReaderV1;
import com.dravera.ssp.xmlmodel.safetyloop.bin.context.BinLoopContext;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.LoopContext;
import com.dravera.ssp.xmlmodel.safetyloop.common.LoopDescriptor;
import com.dravera.ssp.xmlmodel.safetyloop.xml.readers.rpl.poucode.RplPouCodeXmlReaderV1;

/**
 * Loop for V1 RPL POU code
 */
@LoopDescriptor(modelId = "com.dravera.ssp.xmlmodel.v1.rpl.pou.code", versionMajor = "1",
    versionMinorFrom = "2", versionMinorTo = "2", formatMajor = "1", formatMinorFrom = "2", formatMinorTo = "2",
    revision = "$Revision: 70424 $",
    headUrl = "$HeadURL: https://repo.example/ssp/src/branches/feature/R8_0d_147_npochangest/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RPL_POU_CODE_LOOP.java $",
    author = "$Author: cmiller $", date = "$Date: 2011-01-17 17:38:31 +0100 (Mon, 17 Jan 2011) $")
public class RPL_POU_CODE_LOOP_V1 extends ALoopBase
{
  
  /**
   * Holds the V1 XML reader type, which getXmlReader returns as IXmlReader.
   */
  private RplPouCodeXmlReaderV1 xmlReader;
  
  @Override
  public void init(int versionMinor, int formatMinor, int channel, String filename)
  {
    super.init(versionMinor, formatMinor, channel, filename);
    // Created after super.init with the channel. Each init replaces the earlier reader.
    xmlReader = new RplPouCodeXmlReaderV1(channel);
  }
  
  @Override
  protected IBinReader createBinReader()throws SafetyloopException
  {
    // A new LoopContext wrapped in a new BinLoopContext is built on each call, so every returned
    // reader has its own contexts.
    LoopContext safetyloop = new LoopContext();
    BinLoopContext fileloop = new BinLoopContext(safetyloop);
    return new RplPouCodeBinReaderV1(fileloop);
  }
  
  @Override
  protected IXmlReader getXmlReader() throws SafetyloopException
  {
    // The body only reads the field, so it raises nothing even though the signature allows
    // SafetyloopException.
    return xmlReader;
  }
}

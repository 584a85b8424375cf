/*
 * Provides one model's readers to the base loop. init stores the base settings and then builds an
 * XML reader for the channel; getXmlReader returns it and yields null before init. createBinReader
 * builds a new binary reader on each call over a LoopContext wrapped in a BinLoopContext. The XML
 * reader and the binary reader share no objects in this class.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.readers.RplConfigBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.context.BinLoopContext;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.LoopContext;
import com.dravera.ssp.xmlmodel.safetyloop.common.LoopDescriptor;
import com.dravera.ssp.xmlmodel.safetyloop.xml.readers.rpl.config.RplConfigXmlReader;

/**
 * Loop for RPL configuration file.
 */
@LoopDescriptor(modelId = "com.dravera.ssp.xmlmodel.rpl.config", versionMajor = "0",
    versionMinorFrom = "1", versionMinorTo = "1", formatMajor = "0", formatMinorFrom = "1", formatMinorTo = "1",
    revision = "$Revision: 112676 $",
    headUrl = "$HeadURL: https://vcs.example/svn/ssp_src/branches/release/R22_0s/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RPL_CONFIG_LOOP.java $",
    author = "$Author: asmith $", date = "$Date: 2016-05-13 10:28:56 +0200 (Fr, 13 Mai 2016) $")
public class RPL_CONFIG_LOOP extends ALoopBase
{
	/**
	 * Named xml here; it holds the reader that getXmlReader returns.
	 */
	private RplConfigXmlReader xml;

	/**
	 * Does nothing, so xml stays null until init.
	 */
	public RPL_CONFIG_LOOP()
	{
	}
	
	@Override
	public void init(int versionMinor, int formatMinor, int channel, String filename)
	{
		super.init(versionMinor, formatMinor, channel, filename);
		// Created after super.init with the channel, and replaced each time init runs.
		xml = new RplConfigXmlReader(channel);
	}
	
	@Override
	protected IBinReader createBinReader()throws SafetyloopException 
	{
		// The contexts are created inside this method rather than kept in fields, so every binary
		// reader gets its own pair.
		LoopContext safetyloop = new LoopContext();
    BinLoopContext fileloop = new BinLoopContext(safetyloop);
    return new RplConfigBinReader(fileloop);
		
	}

	@Override
	protected IXmlReader getXmlReader() throws SafetyloopException
	{
		// Only init assigns this field, so this returns null before init.
		return xml;
	}

}

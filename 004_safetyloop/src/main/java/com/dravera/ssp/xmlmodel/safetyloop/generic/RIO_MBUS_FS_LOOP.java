/*
 * Provides the readers for one model id. init builds the XML reader once the base class has its
 * settings, and getXmlReader returns that reader, or null if init has not run. createBinReader
 * builds a new binary reader over a new LoopContext and BinLoopContext on every call, so nothing
 * carries over from one binary reader to the next.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.readers.RioMbusFsBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.context.BinLoopContext;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.LoopContext;
import com.dravera.ssp.xmlmodel.safetyloop.common.LoopDescriptor;
import com.dravera.ssp.xmlmodel.safetyloop.xml.readers.riombus.fs.RioMbusFsXmlReader;

/**
 * Loop for RIO MBUS FS configuration
 */
@LoopDescriptor(modelId = "com.dravera.ssp.xmlmodel.rio.config.mbus.fs", versionMajor = "0",
    versionMinorFrom = "1", versionMinorTo = "1", formatMajor = "0", formatMinorFrom = "2", formatMinorTo = "2",
    revision = "$Revision: 121875 $",
    headUrl = "$HeadURL: https://vcs.example/svn/ssp_src/branches/release/R22_0s/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RIO_MBUS_FS_LOOP.java $",
    author = "$Author: asmith $", date = "$Date: 2017-06-12 13:36:02 +0200 (Mo, 12 Jun 2017) $")
public class RIO_MBUS_FS_LOOP extends ALoopBase
{
	/**
	 * Set only in init, so one loop object holds one XML reader at a time.
	 */
	private RioMbusFsXmlReader xmlReader;
	
	/**
	 * Does nothing, so xmlReader stays null until init.
	 */
	public RIO_MBUS_FS_LOOP() 
	{
	}

	@Override
	public void init(int versionMinor, int formatMinor, int channel, String filename)
	{
		super.init(versionMinor, formatMinor, channel, filename);
		// This reader takes none of the init arguments, unlike readers built with the channel.
		xmlReader = new RioMbusFsXmlReader();
	}

	@Override
	protected IBinReader createBinReader()throws SafetyloopException 
	{
		// The chain is built inner first, because BinLoopContext takes the LoopContext in its
		// constructor and the binary reader takes the BinLoopContext.
		LoopContext safetyloop = new LoopContext();
    BinLoopContext fileloop = new BinLoopContext(safetyloop);
    return new RioMbusFsBinReader(fileloop);
	}

	@Override
	protected IXmlReader getXmlReader() throws SafetyloopException
	{
		// The body only reads the field, so it raises nothing even though the signature allows
		// SafetyloopException.
		return xmlReader;
	}

}

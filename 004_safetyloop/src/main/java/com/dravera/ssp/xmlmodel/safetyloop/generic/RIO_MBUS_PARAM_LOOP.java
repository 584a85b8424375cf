/*
 * Links a descriptor whose format minors run from 1 to 2 to an XML reader and a binary reader for
 * one model. init passes its four arguments to the base class and then creates an XML reader with
 * no arguments, so the channel never reaches that reader. createBinReader builds a new binary
 * reader over its own context chain on each call, and getXmlReader returns the reader stored by
 * the last init.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.readers.RioMbusParamBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.context.BinLoopContext;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.LoopContext;
import com.dravera.ssp.xmlmodel.safetyloop.common.LoopDescriptor;
import com.dravera.ssp.xmlmodel.safetyloop.xml.readers.riombus.param.RioMbusParamXmlReader;

/**
 * Loop for RIO MBUS Parameter
 */
@LoopDescriptor(modelId = "com.dravera.ssp.xmlmodel.rio.config.mbus.parameter", versionMajor = "0",
    versionMinorFrom = "1", versionMinorTo = "1", formatMajor = "0", formatMinorFrom = "1", formatMinorTo = "2",
    revision = "$Revision: 121875 $",
    headUrl = "$HeadURL: https://vcs.example/svn/ssp_src/branches/release/R22_0s/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RIO_MBUS_PARAM_LOOP.java $",
    author = "$Author: asmith $", date = "$Date: 2017-06-12 13:36:02 +0200 (Mo, 12 Jun 2017) $")
public class RIO_MBUS_PARAM_LOOP extends ALoopBase
{
	private RioMbusParamXmlReader xmlReader;
	
	/**
	 * Does nothing, so xmlReader stays null until init.
	 */
	public RIO_MBUS_PARAM_LOOP() 
	{
	}

	@Override
	public void init(int versionMinor, int formatMinor, int channel, String filename)
	{
		super.init(versionMinor, formatMinor, channel, filename);
		// Each init replaces this reader, and the earlier one is dropped.
		xmlReader = new RioMbusParamXmlReader();
	}

	@Override
	protected IBinReader createBinReader()throws SafetyloopException 
	{
		// The new LoopContext lives only inside the new BinLoopContext, so no two binary readers
		// from this method share contexts.
		LoopContext safetyloop = new LoopContext();
    BinLoopContext fileloop = new BinLoopContext(safetyloop);
    return new RioMbusParamBinReader(fileloop);
	}

	@Override
	protected IXmlReader getXmlReader() throws SafetyloopException
	{
		// The body only reads the field, so it raises nothing even though the signature allows
		// SafetyloopException.
		return xmlReader;
	}
}

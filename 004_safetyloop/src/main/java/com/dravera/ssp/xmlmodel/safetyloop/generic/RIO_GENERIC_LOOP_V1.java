/*
 * Pairs one loop descriptor with an XML reader and a binary reader. init passes its arguments to
 * the base class and then builds the XML reader for the given channel, which getXmlReader returns
 * later. createBinReader keeps no state and builds a new binary reader over its own context chain
 * each time it is called.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.readers.RioGenericBinReaderV1;
import com.dravera.ssp.xmlmodel.safetyloop.bin.context.BinLoopContext;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.LoopContext;
import com.dravera.ssp.xmlmodel.safetyloop.common.LoopDescriptor;
import com.dravera.ssp.xmlmodel.safetyloop.xml.readers.riogeneric.RioGenericXmlReader;

/**
 * The descriptor gives version major 0 with minor range 4 to 4, and format major 1 with minor
 * range 3 to 3, so each range holds one value.
 */
@LoopDescriptor(modelId = "com.dravera.ssp.xmlmodel.rio.generic", versionMajor = "0",
    versionMinorFrom = "4", versionMinorTo = "4", formatMajor = "1", formatMinorFrom = "3", formatMinorTo = "3",
    revision = "$Revision: 67689 $",
    headUrl = "$HeadURL: https://repo.example/ssp/src/branches/developer/jdoe/r3_safetyloop_rio_gen/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/RIO_GENERIC_LOOP.java $",
    author = "$Author: jdoe $", date = "$Date: 2010-09-17 14:39:34 +0200 (Fr, 17 Sep 2010) $")
public class RIO_GENERIC_LOOP_V1 extends ALoopBase {
    private RioGenericXmlReader xmlReader;
    
    @Override
    public void init(int versionMinor, int formatMinor, int channel, String filename) {
        super.init(versionMinor, formatMinor, channel, filename);
        // Assigned after super.init, so a second init replaces this reader with one for the new
        // channel; getXmlReader returns null until init has run.
        xmlReader = new RioGenericXmlReader(channel);
    }
    
    @Override
    protected IBinReader createBinReader() throws SafetyloopException {
        // A new LoopContext wrapped in a new BinLoopContext means no binary reader shares context
        // objects with an earlier one or with the XML reader.
        LoopContext safetyloop = new LoopContext();
        BinLoopContext fileloop = new BinLoopContext(safetyloop);
        return new RioGenericBinReaderV1(fileloop);
    }
    
    @Override
    protected IXmlReader getXmlReader() throws SafetyloopException {
        return xmlReader;
    }
}

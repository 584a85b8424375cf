package com.dravera.ssp.xmlmodel.safetyloop.bin.readers;

import com.dravera.ssp.xmlmodel.safetyloop.bin.context.BinLoopContext;

// Reads the compiled file of its loop in the shared row form (see AbstractBinReader).
public class RioMbusAdrBinReader extends AbstractBinReader {

  public RioMbusAdrBinReader(BinLoopContext pContext) {
    super(pContext);
  }
}

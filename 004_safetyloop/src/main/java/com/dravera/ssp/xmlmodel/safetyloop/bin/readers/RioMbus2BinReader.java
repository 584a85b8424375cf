package com.dravera.ssp.xmlmodel.safetyloop.bin.readers;

import com.dravera.ssp.xmlmodel.safetyloop.bin.context.BinLoopContext;

// Reads the compiled file of its loop in the shared row form (see AbstractBinReader).
public class RioMbus2BinReader extends AbstractBinReader {

  public RioMbus2BinReader(BinLoopContext pContext) {
    super(pContext);
  }
}

package com.dravera.ssp.xmlmodel.safetyloop.bin.context;

import com.dravera.ssp.xmlmodel.safetyloop.common.LoopContext;

/**
 * State of reading one compiled file: the loop context and the byte offset reached.
 */
public class BinLoopContext {

  private LoopContext loopContext;
  private long offset;

  public BinLoopContext(LoopContext pLoopContext) {
    this.loopContext = pLoopContext;
  }

  public LoopContext getLoopContext() {
    return loopContext;
  }

  public long getOffset() {
    return offset;
  }

  public void advance(int pBytes) {
    offset += pBytes;
  }

  // A new read starts at byte 0 and row 1.
  public void reset() {
    offset = 0;
    loopContext.reset();
  }
}

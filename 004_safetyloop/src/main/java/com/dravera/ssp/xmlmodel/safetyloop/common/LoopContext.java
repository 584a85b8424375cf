package com.dravera.ssp.xmlmodel.safetyloop.common;

/**
 * State of one loop run: the number of rows read so far.
 */
public class LoopContext {

  private int rowCount;

  public LoopContext() {
  }

  // Returns the number of the row being read, counting from 1.
  public int nextRow() {
    return ++rowCount;
  }

  public void reset() {
    rowCount = 0;
  }
}

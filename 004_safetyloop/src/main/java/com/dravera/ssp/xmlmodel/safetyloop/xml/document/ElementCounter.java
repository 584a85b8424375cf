package com.dravera.ssp.xmlmodel.safetyloop.xml.document;

/**
 * Counts the elements read for one production or consumption.
 */
public class ElementCounter {

  private int count;

  public int getCount() {
    return count;
  }

  public void increment() {
    count++;
  }
}

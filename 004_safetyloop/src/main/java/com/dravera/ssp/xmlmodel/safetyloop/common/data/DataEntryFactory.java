/*
 * Builds DataEntry rows for other packages, because the DataEntry constructor is package-private;
 * the long overload boxes its value into a Long.
 */
package com.dravera.ssp.xmlmodel.safetyloop.common.data;

public class DataEntryFactory {

  private DataEntryFactory() {
  }

  public static DataEntry create(DataType pType, String pValue, String pPath) {
    return new DataEntry(pType, pValue, pPath);
  }

  public static DataEntry create(DataType pType, long pValue, String pPath) {
    return new DataEntry(pType, Long.valueOf(pValue), pPath);
  }
}

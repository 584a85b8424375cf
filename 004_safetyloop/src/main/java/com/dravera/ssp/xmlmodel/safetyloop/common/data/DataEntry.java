package com.dravera.ssp.xmlmodel.safetyloop.common.data;

/**
 * One typed row: a value (String for SSP_ID and STRING, Long for INT32U) and the path that tells
 * where it comes from. Two entries hold the same data when type and value are equal; the path
 * only names the row.
 */
public class DataEntry {

  private DataType type;
  private Object value;
  private String path;

  DataEntry(DataType pType, Object pValue, String pPath) {
    this.type = pType;
    this.value = pValue;
    this.path = pPath;
  }

  public boolean sameData(DataEntry pOther) {
    return type == pOther.type && (value == null ? pOther.value == null : value.equals(pOther.value));
  }

  @Override
  public String toString() {
    return type + " " + value + " (" + path + ")";
  }
}

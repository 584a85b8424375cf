package com.dravera.ssp.xmlmodel.safetyloop.common.data;

/**
 * Type of a DataEntry. SSP_ID and STRING values are text, INT32U values are unsigned 32-bit
 * numbers. The order of the constants is the type code of the compiled files (see
 * AbstractBinReader).
 */
public enum DataType {
  SSP_ID, INT32U, STRING
}

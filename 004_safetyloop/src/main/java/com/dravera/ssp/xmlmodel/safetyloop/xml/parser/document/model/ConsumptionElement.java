/*
 * Plain holder for one element of a consumption row; each field is read back exactly as its setter
 * stored it.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model;

public class ConsumptionElement {

  private long index;
  private long offset;
  /**
   * Defaults to 1, so an element that never has its count set counts as a single element; the
   * other numbers start at 0 and both strings at null.
   */
  private long numberOfElements = 1;
  private long size;
  private long bitOffset;
  /**
   * A plain long with no check of its own, so any value the caller sets is kept as given.
   */
  private long invalidityReaction;
  private String defaultValue;
  private String fsst;

  public long getIndex() {
    return index;
  }

  public void setIndex(long pIndex) {
    this.index = pIndex;
  }

  public long getOffset() {
    return offset;
  }

  public void setOffset(long pOffset) {
    this.offset = pOffset;
  }

  public long getNumberOfElements() {
    return numberOfElements;
  }

  public void setNumberOfElements(long pNumberOfElements) {
    this.numberOfElements = pNumberOfElements;
  }

  public long getSize() {
    return size;
  }

  public void setSize(long pSize) {
    this.size = pSize;
  }

  public long getBitOffset() {
    return bitOffset;
  }

  public void setBitOffset(long pBitOffset) {
    this.bitOffset = pBitOffset;
  }

  public long getInvalidityReaction() {
    return invalidityReaction;
  }

  public void setInvalidityReaction(long pInvalidityReaction) {
    this.invalidityReaction = pInvalidityReaction;
  }

  public String getDefaultValue() {
    return defaultValue;
  }

  public void setDefaultValue(String pDefaultValue) {
    this.defaultValue = pDefaultValue;
  }

  public String getFsst() {
    return fsst;
  }

  public void setFsst(String pFsst) {
    this.fsst = pFsst;
  }
}

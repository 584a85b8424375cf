package com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model;

/**
 * An element of a production. ValidBit is the index of the element of the same production that
 * holds this element's valid bit; 0xFFFFFFFF (the default) means there is none.
 */
public class ProductionElement {

  public static final long NO_VALID_BIT = 0xFFFFFFFFL;

  private ProductionData production;
  private long index;
  private long offset;
  private long size;
  private long bitOffset;
  private long validBit = NO_VALID_BIT;
  private long numberOfElements = 1;
  private String fsst;

  public ProductionElement(ProductionData pProduction) {
    this.production = pProduction;
  }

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

  public long getValidBit() {
    return validBit;
  }

  public void setValidBit(long pValidBit) {
    this.validBit = pValidBit;
  }

  // The element holding the valid bit, or null when there is none or the index does not resolve.
  public ProductionElement getValidBitElement() {
    return validBit == NO_VALID_BIT ? null : production.getElement(validBit);
  }

  public long getNumberOfElements() {
    return numberOfElements;
  }

  public void setNumberOfElements(long pNumberOfElements) {
    this.numberOfElements = pNumberOfElements;
  }

  public String getFsst() {
    return fsst;
  }

  public void setFsst(String pFsst) {
    this.fsst = pFsst;
  }
}

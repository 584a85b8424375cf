package com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model;

/**
 * A production element named by its producer id and element index.
 */
public class MappingEntry {

  private String producerId;
  private long index;

  public String getProducerId() {
    return producerId;
  }

  public void setProducerId(String pProducerId) {
    this.producerId = pProducerId;
  }

  public long getIndex() {
    return index;
  }

  public void setIndex(long pIndex) {
    this.index = pIndex;
  }
}

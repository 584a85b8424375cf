/*
 * Holds one row of a production table. It has scalar fields, plus an element counter and an
 * element list that are created with the object and filled in place through their getters. Each
 * ProductionElement keeps a reference back to its production. getValidBitElement uses getElement
 * on that reference to turn a ValidBit index into a sibling element.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.ElementCounter;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the production table with its elements.
 */
public class ProductionData {

  private String id;
  private int channel;
  /**
   * Created here and never replaced, so getCounter always returns this one instance.
   */
  private ElementCounter counter = new ElementCounter();
  private long defaultValidTime;
  private long length;
  private String fsst;
  private List<ProductionElement> elements = new ArrayList<ProductionElement>();

  public String getId() {
    return id;
  }

  public void setId(String pId) {
    this.id = pId;
  }

  // Channel code: 1 or 2 (see the readers' channel filter).
  public int getChannel() {
    return channel;
  }

  public void setChannel(int pChannel) {
    this.channel = pChannel;
  }

  public ElementCounter getCounter() {
    return counter;
  }

  public long getDefaultValidTime() {
    return defaultValidTime;
  }

  public void setDefaultValidTime(long pDefaultValidTime) {
    this.defaultValidTime = pDefaultValidTime;
  }

  public long getLength() {
    return length;
  }

  public void setLength(long pLength) {
    this.length = pLength;
  }

  public String getFsst() {
    return fsst;
  }

  public void setFsst(String pFsst) {
    this.fsst = pFsst;
  }

  public List<ProductionElement> getElements() {
    return elements;
  }

  // The first element with this index, or null.
  public ProductionElement getElement(long pIndex) {
    // Scans in list order and returns the first match. A ValidBit of 2 resolves to the first
    // element with index 2, and an index that no element has gives null.
    for (ProductionElement pe : elements)
      if (pe.getIndex() == pIndex)
        return pe;

    return null;
  }
}

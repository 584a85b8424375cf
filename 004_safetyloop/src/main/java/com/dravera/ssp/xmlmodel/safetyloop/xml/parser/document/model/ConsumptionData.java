/*
 * Holds one row of a consumption table. Its scalar fields are set through setters. Its element
 * counter and element list are created with the object and handed out directly, so callers fill
 * them in place rather than replacing them. getElement searches that same list.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.ElementCounter;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the consumption table with its elements.
 */
public class ConsumptionData {

  private String id;
  private int channel;
  /**
   * Created here and never replaced, so getCounter always returns this one instance.
   */
  private ElementCounter counter = new ElementCounter();
  private long length;
  private long graceTime;
  private String fsst;
  private List<ConsumptionElement> elements = new ArrayList<ConsumptionElement>();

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

  public long getLength() {
    return length;
  }

  public void setLength(long pLength) {
    this.length = pLength;
  }

  public long getGraceTime() {
    return graceTime;
  }

  public void setGraceTime(long pGraceTime) {
    this.graceTime = pGraceTime;
  }

  public String getFsst() {
    return fsst;
  }

  public void setFsst(String pFsst) {
    this.fsst = pFsst;
  }

  public List<ConsumptionElement> getElements() {
    return elements;
  }

  // The first element with this index, or null.
  public ConsumptionElement getElement(long pIndex) {
    // Scans in list order and returns at the first hit: with two elements of index 3,
    // getElement(3) gives the one added first, and an index that no element has gives null.
    for (ConsumptionElement ce : elements)
      if (ce.getIndex() == pIndex)
        return ce;

    return null;
  }
}

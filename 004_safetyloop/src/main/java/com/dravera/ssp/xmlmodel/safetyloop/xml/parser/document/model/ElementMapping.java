package com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The consumer element with this index and the production elements it maps to.
 */
public class ElementMapping {

  private long index;
  private List<MappingEntry> entries = new ArrayList<MappingEntry>();

  public long getIndex() {
    return index;
  }

  public void setIndex(long pIndex) {
    this.index = pIndex;
  }

  public List<MappingEntry> getEntries() {
    return entries;
  }
}

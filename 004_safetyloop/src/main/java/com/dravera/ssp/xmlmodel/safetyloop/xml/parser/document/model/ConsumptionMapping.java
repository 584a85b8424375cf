/*
 * Holds a consumer id and its per-element mappings; the mapping list is created with the object
 * and filled in place through getElementMappings, never replaced.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the elements of one consumption to production elements.
 */
public class ConsumptionMapping {

  private String consumerId;
  private List<ElementMapping> elementMappings = new ArrayList<ElementMapping>();

  public String getConsumerId() {
    return consumerId;
  }

  public void setConsumerId(String pConsumerId) {
    this.consumerId = pConsumerId;
  }

  public List<ElementMapping> getElementMappings() {
    return elementMappings;
  }
}

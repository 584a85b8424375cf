/*
 * Pairs one consumer id with the ids of its producers; the producer list exists from construction
 * and is filled in place through getProducerIds.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The producers one consumption depends on.
 */
public class ConsumptionDependency {

  private String consumerId;
  private List<String> producerIds = new ArrayList<String>();

  public String getConsumerId() {
    return consumerId;
  }

  public void setConsumerId(String pConsumerId) {
    this.consumerId = pConsumerId;
  }

  public List<String> getProducerIds() {
    return producerIds;
  }
}

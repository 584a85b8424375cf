package com.dravera.ssp.xmlmodel.safetyloop.xml.document;

import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.ConsumptionData;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.ConsumptionDependency;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.ConsumptionMapping;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.DocumentContent;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.ProductionData;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The model one read of an SSP document fills. All handlers of a read share one instance: besides
 * the content it keeps the blocks that are open while reading, so field tags know where they
 * belong.
 *
 * <pre>
 * Document                       SSPIDMD5, BlockVersion: root info
 *   Header                       SSPIDMD5, BlockVersion, Type (document type), DocumentName
 *   ENTITYDATABLOCKS             SSPIDMD5, BlockVersion: content root info; SSPCHID: channel id
 *     any block tag              BlockVersion: recorded under the tag (MonitoringFunction, ...)
 *     Production                 SSPIDMD5, SSPCHID (channel code), DefaultValidTime, Length, Type (fsst)
 *       ProductionElement        Index, Offset, Size, BitOffset, ValidBit, NumberOfElements, Type
 *     Consumption                SSPIDMD5, SSPCHID, Length, GraceTime, Type (fsst)
 *       Element                  Index, Offset, NumberOfElements, Size, BitOffset,
 *                                InvalidityReaction, DefaultValue, Type (fsst)
 *     ConsumptionProductionDependancy   SSPIDMD5: the consumer first, then each producer
 *     ConsumptionMapping         SSPIDMD5: the consumer
 *       Element                  Index of the consumer element
 *         ProductionElement      SSPIDMD5 of the producer, Index of its element
 * </pre>
 */
public class XmlDocument {

  private DocumentContent content = new DocumentContent();

  private boolean inDataBlocks;
  private ProductionData production;
  private ConsumptionData consumption;
  private ConsumptionDependency dependency;
  private ConsumptionMapping mapping;
  // Open Element / ProductionElement objects, innermost first.
  private Deque<Object> elements = new ArrayDeque<Object>();

  public DocumentContent getContent() {
    return content;
  }

  public boolean isInDataBlocks() {
    return inDataBlocks;
  }

  public void setInDataBlocks(boolean pInDataBlocks) {
    this.inDataBlocks = pInDataBlocks;
  }

  public ProductionData getProduction() {
    return production;
  }

  public void setProduction(ProductionData pProduction) {
    this.production = pProduction;
  }

  public ConsumptionData getConsumption() {
    return consumption;
  }

  public void setConsumption(ConsumptionData pConsumption) {
    this.consumption = pConsumption;
  }

  public ConsumptionDependency getDependency() {
    return dependency;
  }

  public void setDependency(ConsumptionDependency pDependency) {
    this.dependency = pDependency;
  }

  public ConsumptionMapping getMapping() {
    return mapping;
  }

  public void setMapping(ConsumptionMapping pMapping) {
    this.mapping = pMapping;
  }

  // The innermost open element, or null.
  public Object getElement() {
    return elements.peek();
  }

  public void openElement(Object pElement) {
    elements.push(pElement);
  }

  public void closeElement() {
    elements.pop();
  }
}

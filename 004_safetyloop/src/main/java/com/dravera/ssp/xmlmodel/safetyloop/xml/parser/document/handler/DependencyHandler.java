/*
 * Tracks a ConsumptionProductionDependancy block. At start it appends an empty dependency to the
 * content and makes it current, and SspIdMd5Handler fills it with the consumer id and then the
 * producer ids; at end it clears it.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.XmlDocument;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.ConsumptionDependency;

import org.xml.sax.Attributes;

public class DependencyHandler extends AbstractDocumentHandler {

  public DependencyHandler(XmlDocument pDocument) {
    super(pDocument);
  }

  @Override
  public void start(String pTag, String pParent, Attributes pAttributes) {
    ConsumptionDependency dependency = new ConsumptionDependency();
    document.getContent().getDependencies().add(dependency);
    document.setDependency(dependency);
  }

  @Override
  public void end(String pTag, String pParent) {
    document.setDependency(null);
  }
}

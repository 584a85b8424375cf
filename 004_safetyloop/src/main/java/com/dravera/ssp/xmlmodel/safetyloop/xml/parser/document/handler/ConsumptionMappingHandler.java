/*
 * Tracks a ConsumptionMapping block. At start it appends a new mapping to the content and makes it
 * current, so the SSPIDMD5 and Element handlers fill it; at end it clears it.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.XmlDocument;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.ConsumptionMapping;

import org.xml.sax.Attributes;

public class ConsumptionMappingHandler extends AbstractDocumentHandler {

  public ConsumptionMappingHandler(XmlDocument pDocument) {
    super(pDocument);
  }

  @Override
  public void start(String pTag, String pParent, Attributes pAttributes) {
    ConsumptionMapping mapping = new ConsumptionMapping();
    document.getContent().getMappings().add(mapping);
    document.setMapping(mapping);
  }

  @Override
  public void end(String pTag, String pParent) {
    // Unlike the production and consumption handlers, this does not check whether a consumer id
    // was set.
    document.setMapping(null);
  }
}

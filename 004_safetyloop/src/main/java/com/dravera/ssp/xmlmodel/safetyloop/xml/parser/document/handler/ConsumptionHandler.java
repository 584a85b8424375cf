/*
 * Opens a ConsumptionData when a Consumption tag starts and clears it when the tag ends. The field
 * handlers called in between write into it through the shared XmlDocument.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.XmlDocument;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.ConsumptionData;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

// Adds a consumption to the table; its id is needed for the dependency and mapping lookups.
public class ConsumptionHandler extends AbstractDocumentHandler {

  public ConsumptionHandler(XmlDocument pDocument) {
    super(pDocument);
  }

  @Override
  public void start(String pTag, String pParent, Attributes pAttributes) {
    ConsumptionData cd = new ConsumptionData();
    document.getContent().getConsumptions().add(cd);
    document.setConsumption(cd);
  }

  @Override
  public void end(String pTag, String pParent) throws SAXException {
    // The id arrives as a child SSPIDMD5 tag, so it can only be checked once the tag ends; a
    // consumption without an id throws a SAXException.
    if (document.getConsumption().getId() == null)
      throw new SAXException("Consumption without SSPIDMD5");

    document.setConsumption(null);
  }
}

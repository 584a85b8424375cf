/*
 * Opens an Element tag as either a ConsumptionElement or an ElementMapping, chosen by the parent
 * tag, and pushes it onto the open-element stack. The field, type and default value handlers fill
 * it until end pops it.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.XmlDocument;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.ConsumptionElement;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.ElementMapping;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Element: an element of a consumption, or in a mapping the consumer element that is mapped.
 */
public class ElementHandler extends AbstractDocumentHandler {

  public ElementHandler(XmlDocument pDocument) {
    super(pDocument);
  }

  @Override
  public void start(String pTag, String pParent, Attributes pAttributes) throws SAXException {
    if ("Consumption".equals(pParent)) {
      ConsumptionElement ce = new ConsumptionElement();
      document.getConsumption().getElements().add(ce);
      document.getConsumption().getCounter().increment();
      document.openElement(ce);
    } else if ("ConsumptionMapping".equals(pParent)) {
      ElementMapping em = new ElementMapping();
      document.getMapping().getElementMappings().add(em);
      document.openElement(em);
    } else {
      // Any other parent has no owner for the element and throws, so nothing is pushed for this
      // tag.
      throw misplaced(pTag, pParent);
    }
  }

  @Override
  public void end(String pTag, String pParent) {
    // Pops whatever is innermost, which relies on start having pushed exactly one object for this
    // tag.
    document.closeElement();
  }
}

/*
 * Opens a ProductionElement tag and pushes the new object onto the open-element stack so the field
 * handlers fill it; end pops it again.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.XmlDocument;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.ElementMapping;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.MappingEntry;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.ProductionElement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * ProductionElement: an element of a production, or in a mapped Element the production element it
 * maps to.
 */
public class ProductionElementHandler extends AbstractDocumentHandler {

  public ProductionElementHandler(XmlDocument pDocument) {
    super(pDocument);
  }

  @Override
  public void start(String pTag, String pParent, Attributes pAttributes) throws SAXException {
    // Inside Production, the element keeps a reference to its production, is added to the
    // production's element list and is counted.
    if ("Production".equals(pParent)) {
      ProductionElement pe = new ProductionElement(document.getProduction());
      document.getProduction().getElements().add(pe);
      document.getProduction().getCounter().increment();
      document.openElement(pe);
    } else if (document.getElement() instanceof ElementMapping) {
      MappingEntry me = new MappingEntry();
      ((ElementMapping) document.getElement()).getEntries().add(me);
      document.openElement(me);
    } else {
      throw misplaced(pTag, pParent);
    }
  }

  @Override
  public void end(String pTag, String pParent) {
    document.closeElement();
  }
}

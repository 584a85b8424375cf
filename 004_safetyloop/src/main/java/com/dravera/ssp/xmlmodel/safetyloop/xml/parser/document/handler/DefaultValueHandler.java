package com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.XmlDocument;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.ConsumptionElement;

import org.xml.sax.SAXException;

/**
 * The default value of a consumption element, kept as text (it need not be a number).
 */
public class DefaultValueHandler extends AbstractDocumentHandler {

  public DefaultValueHandler(XmlDocument pDocument) {
    super(pDocument);
  }

  @Override
  public void text(String pTag, String pParent, String pText) throws SAXException {
    if (!(document.getElement() instanceof ConsumptionElement))
      throw misplaced(pTag, pParent);

    ((ConsumptionElement) document.getElement()).setDefaultValue(pText);
  }
}

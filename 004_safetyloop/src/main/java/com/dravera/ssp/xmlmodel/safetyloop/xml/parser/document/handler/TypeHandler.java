/*
 * Stores the text of a Type tag, unconverted, on the owner that the parent tag selects. Unlike the
 * numeric handlers it never throws for a misplaced tag: a Type under any other parent is dropped.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.XmlDocument;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.ConsumptionElement;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.ProductionElement;

/**
 * Type: the document type in the header, else the fsst of the enclosing production, consumption
 * or element.
 */
public class TypeHandler extends AbstractDocumentHandler {

  public TypeHandler(XmlDocument pDocument) {
    super(pDocument);
  }

  @Override
  public void text(String pTag, String pParent, String pText) {
    // The innermost open element is checked as well as the parent, so a Type under Element is
    // stored only when a ConsumptionElement is open, not an ElementMapping.
    Object element = document.getElement();
    if ("Header".equals(pParent))
      document.getContent().getHeader().setDocumentType(pText);
    else if ("Production".equals(pParent))
      document.getProduction().setFsst(pText);
    else if ("Consumption".equals(pParent))
      document.getConsumption().setFsst(pText);
    else if ("Element".equals(pParent) && element instanceof ConsumptionElement)
      ((ConsumptionElement) element).setFsst(pText);
    else if ("ProductionElement".equals(pParent) && element instanceof ProductionElement)
      ((ProductionElement) element).setFsst(pText);
  }
}

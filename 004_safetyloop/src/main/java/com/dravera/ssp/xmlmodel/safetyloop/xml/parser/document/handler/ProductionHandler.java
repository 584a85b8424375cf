package com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.XmlDocument;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.ProductionData;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.ProductionElement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Adds a production to the table. Its id and every ValidBit index of its elements must resolve,
 * because the readers look both up without a check.
 */
public class ProductionHandler extends AbstractDocumentHandler {

  public ProductionHandler(XmlDocument pDocument) {
    super(pDocument);
  }

  @Override
  public void start(String pTag, String pParent, Attributes pAttributes) {
    ProductionData pd = new ProductionData();
    document.getContent().getProductions().add(pd);
    document.setProduction(pd);
  }

  @Override
  public void end(String pTag, String pParent) throws SAXException {
    ProductionData pd = document.getProduction();
    if (pd.getId() == null)
      throw new SAXException("Production without SSPIDMD5");

    for (ProductionElement pe : pd.getElements())
      if (pe.getValidBit() != ProductionElement.NO_VALID_BIT && pe.getValidBitElement() == null)
        throw new SAXException("ValidBit " + pe.getValidBit() + " of production " + pd.getId() + " names no element");

    document.setProduction(null);
  }
}

/*
 * Stores a length tag's number on the document's current production or consumption, whichever tag
 * directly encloses it.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.XmlDocument;

import org.xml.sax.SAXException;

public class LengthHandler extends AbstractDocumentHandler {

  public LengthHandler(XmlDocument pDocument) {
    super(pDocument);
  }

  @Override
  public void text(String pTag, String pParent, String pText) throws SAXException {
    // Only the direct parent counts, so a length nested deeper, such as inside an element of a
    // Production, is misplaced.
    if ("Production".equals(pParent))
      document.getProduction().setLength(toNumber(pTag, pText));
    else if ("Consumption".equals(pParent))
      document.getConsumption().setLength(toNumber(pTag, pText));
    else
      throw misplaced(pTag, pParent);
  }
}

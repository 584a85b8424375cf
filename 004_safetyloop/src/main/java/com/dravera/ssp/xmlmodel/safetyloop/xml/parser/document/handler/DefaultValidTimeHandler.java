/*
 * Stores the number of a DefaultValidTime tag on the current production. The tag is accepted only
 * as a direct child of Production; any other parent throws a SAXException.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.XmlDocument;

import org.xml.sax.SAXException;

public class DefaultValidTimeHandler extends AbstractDocumentHandler {

  public DefaultValidTimeHandler(XmlDocument pDocument) {
    super(pDocument);
  }

  @Override
  public void text(String pTag, String pParent, String pText) throws SAXException {
    if (!"Production".equals(pParent))
      throw misplaced(pTag, pParent);

    document.getProduction().setDefaultValidTime(toNumber(pTag, pText));
  }
}

/*
 * Stores a grace time tag's number on the document's current consumption; the tag is accepted only
 * directly inside Consumption.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.XmlDocument;

import org.xml.sax.SAXException;

public class GraceTimeHandler extends AbstractDocumentHandler {

  public GraceTimeHandler(XmlDocument pDocument) {
    super(pDocument);
  }

  @Override
  public void text(String pTag, String pParent, String pText) throws SAXException {
    if (!"Consumption".equals(pParent))
      throw misplaced(pTag, pParent);

    // A text like 0x10 is stored as 16; an empty tag never reaches text, so it leaves the grace
    // time unchanged.
    document.getConsumption().setGraceTime(toNumber(pTag, pText));
  }
}

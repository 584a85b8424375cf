/*
 * Stores the text of a DocumentName tag as the header's document name, whatever the parent tag is.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.XmlDocument;

public class DocumentNameHandler extends AbstractDocumentHandler {

  public DocumentNameHandler(XmlDocument pDocument) {
    super(pDocument);
  }

  @Override
  public void text(String pTag, String pParent, String pText) {
    document.getContent().getHeader().setDocumentName(pText);
  }
}

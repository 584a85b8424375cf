package com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.XmlDocument;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

// Document is the root element; its own SSPIDMD5 and BlockVersion give the root info.
public class DocumentHandler extends AbstractDocumentHandler {

  public DocumentHandler(XmlDocument pDocument) {
    super(pDocument);
  }

  @Override
  public void start(String pTag, String pParent, Attributes pAttributes) throws SAXException {
    if (pParent != null)
      throw misplaced(pTag, pParent);
  }
}

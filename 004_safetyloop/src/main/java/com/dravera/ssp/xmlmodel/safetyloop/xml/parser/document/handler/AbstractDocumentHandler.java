package com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.XmlDocument;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.TagHandler;

import org.xml.sax.SAXException;

/**
 * Base of the SSP document handlers: all of them fill the same XmlDocument. Ids, versions, types
 * and channels of blocks the readers do not use are passed over; a field tag outside the block or
 * element it belongs to makes the document malformed.
 */
public abstract class AbstractDocumentHandler extends TagHandler {

  protected XmlDocument document;

  protected AbstractDocumentHandler(XmlDocument pDocument) {
    this.document = pDocument;
  }

  protected static SAXException misplaced(String pTag, String pParent) {
    return new SAXException(pTag + " is not expected in " + pParent);
  }
}

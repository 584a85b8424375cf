package com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Receives the tags it is registered for in the handler map of an AbstractXmlReader. Each call
 * names the tag, so one instance can serve several tags, and the enclosing tag (null for the root
 * element). A SAXException stops reading and is reported as malformed XML.
 */
public abstract class TagHandler {

  public void start(String pTag, String pParent, Attributes pAttributes) throws SAXException {
  }

  // Called once before end with the tag's own text, trimmed, when it is not empty.
  public void text(String pTag, String pParent, String pText) throws SAXException {
  }

  public void end(String pTag, String pParent) throws SAXException {
  }

  // Decimal, or hexadecimal with a 0x prefix.
  protected static long toNumber(String pTag, String pText) throws SAXException {
    try {
      // Not Long.decode, which reads a leading 0 as octal.
      return pText.startsWith("0x") || pText.startsWith("0X") ? Long.parseLong(pText.substring(2), 16) : Long.parseLong(pText);
    } catch (NumberFormatException e) {
      throw new SAXException(pTag + " is not a number: " + pText);
    }
  }
}

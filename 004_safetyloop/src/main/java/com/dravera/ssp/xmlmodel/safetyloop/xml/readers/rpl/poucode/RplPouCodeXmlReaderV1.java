package com.dravera.ssp.xmlmodel.safetyloop.xml.readers.rpl.poucode;

import com.dravera.ssp.xmlmodel.safetyloop.xml.readers.AbstractRowXmlReader;

// Reads the XML source of its loop in the shared row form (see AbstractRowXmlReader).
public class RplPouCodeXmlReaderV1 extends AbstractRowXmlReader {

  public RplPouCodeXmlReaderV1(int pChannel) {
    super(pChannel);
  }
}

package com.dravera.ssp.xmlmodel.safetyloop.xml.readers.rpl.poucode;

import com.dravera.ssp.xmlmodel.safetyloop.xml.readers.AbstractRowXmlReader;

// Reads the XML source of its loop in the shared row form (see AbstractRowXmlReader).
public class RplPouCodeXmlReader extends AbstractRowXmlReader {

  public RplPouCodeXmlReader(int pChannel) {
    super(pChannel);
  }
}

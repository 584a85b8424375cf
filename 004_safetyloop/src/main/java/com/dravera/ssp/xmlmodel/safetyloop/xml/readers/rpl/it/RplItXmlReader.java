package com.dravera.ssp.xmlmodel.safetyloop.xml.readers.rpl.it;

import com.dravera.ssp.xmlmodel.safetyloop.xml.readers.AbstractRowXmlReader;

// Reads the XML source of its loop in the shared row form (see AbstractRowXmlReader).
public class RplItXmlReader extends AbstractRowXmlReader {

  public RplItXmlReader(int pChannel) {
    super(pChannel);
  }
}

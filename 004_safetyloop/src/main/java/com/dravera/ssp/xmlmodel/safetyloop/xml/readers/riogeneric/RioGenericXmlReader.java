package com.dravera.ssp.xmlmodel.safetyloop.xml.readers.riogeneric;

import com.dravera.ssp.xmlmodel.safetyloop.xml.readers.AbstractRowXmlReader;

// Reads the XML source of its loop in the shared row form (see AbstractRowXmlReader).
public class RioGenericXmlReader extends AbstractRowXmlReader {

  public RioGenericXmlReader(int pChannel) {
    super(pChannel);
  }
}

package com.dravera.ssp.xmlmodel.safetyloop.xml.readers.rpl.config;

import com.dravera.ssp.xmlmodel.safetyloop.xml.readers.AbstractRowXmlReader;

// Reads the XML source of its loop in the shared row form (see AbstractRowXmlReader).
public class RplConfigXmlReader extends AbstractRowXmlReader {

  public RplConfigXmlReader(int pChannel) {
    super(pChannel);
  }
}

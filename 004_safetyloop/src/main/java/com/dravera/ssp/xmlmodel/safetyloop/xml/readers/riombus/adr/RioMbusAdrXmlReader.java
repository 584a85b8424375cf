package com.dravera.ssp.xmlmodel.safetyloop.xml.readers.riombus.adr;

import com.dravera.ssp.xmlmodel.safetyloop.xml.readers.AbstractRowXmlReader;

// Reads the XML source of its loop in the shared row form (see AbstractRowXmlReader).
public class RioMbusAdrXmlReader extends AbstractRowXmlReader {

  public RioMbusAdrXmlReader(int pChannel) {
    super(pChannel);
  }
}

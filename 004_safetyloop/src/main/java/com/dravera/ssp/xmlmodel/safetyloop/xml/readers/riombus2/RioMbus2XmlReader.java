package com.dravera.ssp.xmlmodel.safetyloop.xml.readers.riombus2;

import com.dravera.ssp.xmlmodel.safetyloop.xml.readers.AbstractRowXmlReader;

// Reads the XML source of its loop in the shared row form (see AbstractRowXmlReader).
public class RioMbus2XmlReader extends AbstractRowXmlReader {

  public RioMbus2XmlReader() {
    super(ALL_CHANNELS);
  }
}

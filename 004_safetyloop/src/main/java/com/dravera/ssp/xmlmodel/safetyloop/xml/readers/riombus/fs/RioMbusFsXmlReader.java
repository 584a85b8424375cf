package com.dravera.ssp.xmlmodel.safetyloop.xml.readers.riombus.fs;

import com.dravera.ssp.xmlmodel.safetyloop.xml.readers.AbstractRowXmlReader;

// Reads the XML source of its loop in the shared row form (see AbstractRowXmlReader).
public class RioMbusFsXmlReader extends AbstractRowXmlReader {

  public RioMbusFsXmlReader() {
    super(ALL_CHANNELS);
  }
}

package com.dravera.ssp.xmlmodel.safetyloop.xml.readers.riombus.param;

import com.dravera.ssp.xmlmodel.safetyloop.xml.readers.AbstractRowXmlReader;

// Reads the XML source of its loop in the shared row form (see AbstractRowXmlReader).
public class RioMbusParamXmlReader extends AbstractRowXmlReader {

  public RioMbusParamXmlReader() {
    super(ALL_CHANNELS);
  }
}

package com.dravera.ssp.xmlmodel.safetyloop.xml.readers.rpl.poudata;

import com.dravera.ssp.xmlmodel.safetyloop.xml.readers.AbstractRowXmlReader;

// Reads the XML source of its loop in the shared row form (see AbstractRowXmlReader).
public class RplPouDataXmlReader extends AbstractRowXmlReader {

  public RplPouDataXmlReader(int pChannel, int pFirstRow) {
    super(pChannel, pFirstRow);
  }
}

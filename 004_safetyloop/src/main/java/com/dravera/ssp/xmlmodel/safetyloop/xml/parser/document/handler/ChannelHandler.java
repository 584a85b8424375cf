package com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.XmlDocument;

import org.xml.sax.SAXException;

/**
 * SSPCHID: the channel code of a production or consumption, or the channel id of the data blocks.
 */
public class ChannelHandler extends AbstractDocumentHandler {

  public ChannelHandler(XmlDocument pDocument) {
    super(pDocument);
  }

  @Override
  public void text(String pTag, String pParent, String pText) throws SAXException {
    if ("Production".equals(pParent))
      document.getProduction().setChannel((int) toNumber(pTag, pText));
    else if ("Consumption".equals(pParent))
      document.getConsumption().setChannel((int) toNumber(pTag, pText));
    else if ("ENTITYDATABLOCKS".equals(pParent))
      document.getContent().setChannelId(toNumber(pTag, pText));
  }
}

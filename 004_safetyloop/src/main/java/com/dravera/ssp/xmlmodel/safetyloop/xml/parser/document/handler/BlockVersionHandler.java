/*
 * Converts the text of a BlockVersion tag to a number and stores it in the DocumentContent, on the
 * owner that the parent tag selects.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.XmlDocument;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.DocumentContent;

import org.xml.sax.SAXException;

/**
 * The version of the enclosing block. Inside ENTITYDATABLOCKS it is recorded under the block's
 * tag name (see DocumentContent.getDataBlocks).
 */
public class BlockVersionHandler extends AbstractDocumentHandler {

  public BlockVersionHandler(XmlDocument pDocument) {
    super(pDocument);
  }

  @Override
  public void text(String pTag, String pParent, String pText) throws SAXException {
    // The text is converted for every parent, including parents whose version is then dropped
    // below.
    long version = toNumber(pTag, pText);
    DocumentContent content = document.getContent();
    // Document, Header and ENTITYDATABLOCKS each have a fixed slot. Any other parent is recorded
    // only while DataBlocksHandler has set the in-data-blocks flag, so a versioned block outside
    // ENTITYDATABLOCKS is passed over without error.
    if ("Document".equals(pParent))
      content.getRootInfo().setVersion(version);
    else if ("Header".equals(pParent))
      content.getHeader().getBlockInfo().setVersion(version);
    else if ("ENTITYDATABLOCKS".equals(pParent))
      content.getContentRootInfo().setVersion(version);
    else if (document.isInDataBlocks())
      content.addBlockVersion(pParent, version);
  }
}

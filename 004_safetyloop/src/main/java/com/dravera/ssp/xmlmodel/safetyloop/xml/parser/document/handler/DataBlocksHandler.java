/*
 * Sets the shared flag while ENTITYDATABLOCKS is open; BlockVersionHandler reads that flag to
 * decide whether to keep a version whose parent block has no fixed slot.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.XmlDocument;

import org.xml.sax.Attributes;

// Block versions are recorded by block only while ENTITYDATABLOCKS is open.
public class DataBlocksHandler extends AbstractDocumentHandler {

  public DataBlocksHandler(XmlDocument pDocument) {
    super(pDocument);
  }

  @Override
  public void start(String pTag, String pParent, Attributes pAttributes) {
    document.setInDataBlocks(true);
  }

  @Override
  public void end(String pTag, String pParent) {
    document.setInDataBlocks(false);
  }
}

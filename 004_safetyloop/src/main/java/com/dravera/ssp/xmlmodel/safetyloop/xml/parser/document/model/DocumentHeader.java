/*
 * Holds a document header: its own id and version pair, created with the header and filled through
 * getBlockInfo, plus the document type and name strings.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model;

public class DocumentHeader {

  private BlockInfo blockInfo = new BlockInfo();
  private String documentType;
  private String documentName;

  public BlockInfo getBlockInfo() {
    return blockInfo;
  }

  public String getDocumentType() {
    return documentType;
  }

  public void setDocumentType(String pDocumentType) {
    this.documentType = pDocumentType;
  }

  public String getDocumentName() {
    return documentName;
  }

  public void setDocumentName(String pDocumentName) {
    this.documentName = pDocumentName;
  }
}

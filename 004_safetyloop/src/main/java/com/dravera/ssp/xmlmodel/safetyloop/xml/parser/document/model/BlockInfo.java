/*
 * Holds the id and version read for one block; both stay null and 0 until their setters are
 * called.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model;

/**
 * Id (SSPIDMD5) and BlockVersion of a block.
 */
public class BlockInfo {

  private String id;
  private long version;

  public String getId() {
    return id;
  }

  public void setId(String pId) {
    this.id = pId;
  }

  public long getVersion() {
    return version;
  }

  public void setVersion(long pVersion) {
    this.version = pVersion;
  }
}

/*
 * Routes the text of an SSPIDMD5 tag to the id slot of the block named by the parent tag, or to
 * the producer id of an open mapping entry. A parent that matches no branch is passed over without
 * error.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.XmlDocument;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.ConsumptionDependency;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.DocumentContent;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.MappingEntry;

/**
 * The id of the enclosing block. In a dependency the first id names the consumer and each further
 * id a producer it depends on.
 */
public class SspIdMd5Handler extends AbstractDocumentHandler {

  public SspIdMd5Handler(XmlDocument pDocument) {
    super(pDocument);
  }

  @Override
  public void text(String pTag, String pParent, String pText) {
    DocumentContent content = document.getContent();
    if ("Document".equals(pParent)) {
      content.getRootInfo().setId(pText);
    } else if ("Header".equals(pParent)) {
      content.getHeader().getBlockInfo().setId(pText);
    } else if ("ENTITYDATABLOCKS".equals(pParent)) {
      content.getContentRootInfo().setId(pText);
    } else if ("Production".equals(pParent)) {
      document.getProduction().setId(pText);
    } else if ("Consumption".equals(pParent)) {
      document.getConsumption().setId(pText);
    } else if ("ConsumptionProductionDependancy".equals(pParent)) {
      // The first id in a dependency fills the empty consumer slot and each later id is appended,
      // so ids A, B and C give consumer A with producers B and C.
      ConsumptionDependency dependency = document.getDependency();
      if (dependency.getConsumerId() == null)
        dependency.setConsumerId(pText);
      else
        dependency.getProducerIds().add(pText);
    } else if ("ConsumptionMapping".equals(pParent)) {
      // A second SSPIDMD5 in the same mapping overwrites the consumer id instead of adding to it.
      document.getMapping().setConsumerId(pText);
    } else if ("ProductionElement".equals(pParent) && document.getElement() instanceof MappingEntry) {
      ((MappingEntry) document.getElement()).setProducerId(pText);
    }
  }
}

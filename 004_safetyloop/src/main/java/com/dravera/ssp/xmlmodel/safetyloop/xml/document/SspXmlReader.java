/*
 * Turns an SSP XML document into a flat, ordered list of typed data entries for one channel.
 * createHandlerMap creates a fresh XmlDocument and maps XML element names to handlers that all
 * share it; parse then reads the input through the base reader and calls collectRecords, which
 * walks that document in a fixed order: version info and header, production rows, consumption
 * rows, dependencies, the mapping list and the per-element mappings. The two table-row steps
 * delete entries that are not enabled for the reader's channel from the document's own lists, so
 * every later step sees only the enabled productions and consumptions. Each entry pairs a data
 * type and value with a path label.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.data.DataEntry;
import com.dravera.ssp.xmlmodel.safetyloop.common.data.DataEntryFactory;
import com.dravera.ssp.xmlmodel.safetyloop.common.data.DataType;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler.BlockVersionHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler.ChannelHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler.ConsumptionHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler.ConsumptionMappingHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler.DataBlocksHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler.DefaultValidTimeHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler.DefaultValueHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler.DependencyHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler.DocumentHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler.DocumentNameHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler.ElementFieldHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler.GraceTimeHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler.LengthHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler.ProductionElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler.ProductionHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler.SspIdMd5Handler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler.TypeHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.BlockInfo;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.ConsumptionData;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.ConsumptionDependency;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.ConsumptionElement;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.ConsumptionMapping;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.DocumentHeader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.ElementMapping;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.MappingEntry;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.ProductionData;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.ProductionElement;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.AbstractXmlReader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SspXmlReader extends AbstractXmlReader implements IXmlReader {

  /**
   * Assigned anew by each createHandlerMap call and shared with every handler; collectRecords and
   * its helpers both read it and prune its production and consumption lists, so it is null until
   * createHandlerMap has run.
   */
  private XmlDocument document;
  /**
   * Selects the enable rule in isEnabled: 1 applies the first-channel rule, and any other value
   * applies the second-channel rule.
   */
  private int channel;

  public SspXmlReader(int pChannel) {
    this.channel = pChannel;
  }

  @Override
  public List parse(String pString) throws SafetyloopException {
    // The base reader fills document, so collectRecords must run only after readString returns.
    super.readString(pString);

    return collectRecords();
  }

  @Override
  public List parse(File pFile) throws SafetyloopException {
    super.readFile(pFile);

    return collectRecords();
  }

  /**
   * Step order matters: the production and consumption row steps prune the document before the
   * dependency and mapping steps iterate it. Moving those steps later would let disabled
   * consumptions emit dependency and mapping entries and let findProducer match removed
   * productions.
   */
  private List collectRecords() {
    List recordList = new ArrayList();

    addVersionInfo(recordList, document.getContent().getRootInfo(), "DocumentRootInfo");
    addDocumentHeader(recordList, document.getContent().getHeader());
    addVersionInfo(recordList, document.getContent().getContentRootInfo(), "DocumentContentRootInfo");

    document.getContent().getMonitoringFunctionVersions();
    document.getContent().getApplicationVersions();
    document.getContent().getConsumptionTableVersions();

    addProductionTableRows(recordList);
    addConsumptionTableRows(recordList);
    addDependencyEntries(recordList);

    document.getContent().getDependencyVersions();

    addMappingListEntries(recordList);
    addProductionMappings(recordList);

    document.getContent().getProductionMappingVersions();
    document.getContent().getProductionBlockVersions();
    document.getContent().getConsumptionBlockVersions();

    return recordList;
  }

  /**
   * For each consumption with a mapping, and each element mapping whose index resolves to a
   * consumption element, writes that element's eight entries, then eight entries for each mapped
   * production element. A mapping entry is skipped silently when its producer is not among the
   * remaining productions or its index has no element, so a consumption element can be written
   * with no producer entries after it.
   */
  private void addProductionMappings(List recordList) {
    for (ConsumptionData cd : (List<ConsumptionData>) document.getContent().getConsumptions()) {
      ConsumptionMapping cm = document.getContent().getConsumptionMapping(cd.getId());
      if (cm == null)
        continue;

      for (ElementMapping em : (List<ElementMapping>) cm.getElementMappings()) {
        ConsumptionElement ce = cd.getElement(em.getIndex());
        if (ce == null)
          continue;

        addConsumptionElement(recordList, cd, ce);

        for (MappingEntry me : (List<MappingEntry>) em.getEntries()) {
          ProductionData pd = findProducer(me.getProducerId());
          if (pd == null)
            continue;

          ProductionElement pe = pd.getElement(me.getIndex());
          if (pe == null)
            continue;

          addProductionElement(recordList, pd, pe);
        }
      }
    }
  }

  /**
   * Linear, case-insensitive search that returns the first match. Because the table-row step has
   * already pruned the list, productions disabled for this channel are never found.
   */
  private ProductionData findProducer(String pProducerId) {
    for (ProductionData pd : (List<ProductionData>) document.getContent().getProductions())
      if (pd.getId().equalsIgnoreCase(pProducerId))
        return pd;

    return null;
  }

  /**
   * Always adds eight entries, with the consumer SSP_ID first and the fsst last; the path labels
   * embed the consumption id.
   */
  private void addConsumptionElement(List recordList, ConsumptionData cd, ConsumptionElement ce) {
    String id = cd.getId();
    recordList.add(createEntry("SSP_ID", id, "CONSUMPTIONMAPPING.consSSPID"));
    recordList.add(createEntry("INT32U", ce.getOffset(), "cons " + id + " Offset"));
    recordList.add(createEntry("INT32U", ce.getNumberOfElements(), "cons " + id + " NumberOfElements"));
    recordList.add(createEntry("INT32U", ce.getSize(), "cons " + id + " Size"));

    recordList.add(createEntry("INT32U", ce.getBitOffset(), "cons " + id + " BitOffset"));
    recordList.add(createEntry("INT32U", ce.getInvalidityReaction(), "cons " + id + " InvalidityReaction"));

    recordList.add(createEntry("STRING", ce.getDefaultValue(), "cons " + id + " DefaultValue"));
    recordList.add(createEntry("STRING", ce.getFsst(), "cons " + id + " fsst"));
  }

  /**
   * Always adds eight entries. Both branches add the same three valid-bit entries in the same
   * order, so the layout stays fixed whether or not a valid bit exists.
   */
  private void addProductionElement(List recordList, ProductionData pd, ProductionElement pe) {
    String id = pd.getId();
    recordList.add(createEntry("SSP_ID", pd.getId(), "CONSUMPTIONMAPPING.prodSSPID"));
    recordList.add(createEntry("INT32U", pe.getOffset(), "prod " + id + " Offset"));

    recordList.add(createEntry("INT32U", pe.getSize(), "prod " + id + " Size"));
    recordList.add(createEntry("INT32U", pe.getBitOffset(), "prod " + id + " BitOffset"));

    long validBit = pe.getValidBit();
    // With a valid bit, the fsst, offset and bit offset come from the linked valid-bit element;
    // otherwise the production's own fsst is used, the NO_VALID_BIT value itself is written as the
    // offset, and the bit offset is 0.
    if (validBit != ProductionElement.NO_VALID_BIT) {
      ProductionElement prodValidBit = pe.getValidBitElement();

      recordList.add(createEntry("STRING", prodValidBit.getFsst(), "prod " + id + " lValidBit.fsst"));
      recordList.add(createEntry("INT32U", prodValidBit.getOffset(), "prod " + id + "lValidBit.Offset"));
      recordList.add(createEntry("INT32U", prodValidBit.getBitOffset(), "prod " + id + "lValidBit.BitOffset"));
    } else {
      recordList.add(createEntry("STRING", pd.getFsst(), "prod " + id + " lValidBit.fsst"));
      recordList.add(createEntry("INT32U", validBit, "prod " + id + "lValidBit.Offset"));
      recordList.add(createEntry("INT32U", 0L, "prod " + id + "lValidBit.BitOffset"));
    }
    recordList.add(createEntry("INT32U", pe.getNumberOfElements(), "prod " + id + " NumberOfElements"));
  }

  // Productions not used on this channel are removed from the document.
  private void addProductionTableRows(List pRecordList) {
    // An explicit Iterator is used because entries are removed during the walk; removing through a
    // for-each loop would throw ConcurrentModificationException. Each enabled production adds
    // three entries.
    Iterator iterator = document.getContent().getProductions().iterator();
    while (iterator.hasNext()) {
      ProductionData pd = (ProductionData) iterator.next();
      if (isEnabled(pd.getChannel(), pd.getCounter())) {
        pRecordList.add(createEntry("SSP_ID", pd.getId(), "prodTableConfigRow.sspID"));
        pRecordList.add(createEntry("INT32U", pd.getDefaultValidTime(), "prodTableConfigRow.lDefaultValidTime"));
        pRecordList.add(createEntry("INT32U", pd.getLength(), "prodTableConfigRow.lDatLengthInBytes"));
      } else {
        iterator.remove();
      }
    }
  }

  // Consumptions not used on this channel are removed from the document.
  private void addConsumptionTableRows(List pRecordList) {
    // Same pruning pattern as the production rows; each enabled consumption adds four entries: id,
    // length, grace time and fsst.
    Iterator iterator = document.getContent().getConsumptions().iterator();
    while (iterator.hasNext()) {
      ConsumptionData cd = (ConsumptionData) iterator.next();
      if (isEnabled(cd.getChannel(), cd.getCounter())) {
        pRecordList.add(createEntry("SSP_ID", cd.getId(), "consTableConfigRow.sspID"));
        pRecordList.add(createEntry("INT32U", cd.getLength(), "consTableConfigRow.lDataLengthInBytes"));
        pRecordList.add(createEntry("INT32U", cd.getGraceTime(), "consTableConfigRow.lGraceTime"));
        pRecordList.add(createEntry("STRING", cd.getFsst(), "consTableConfigRow.fsst"));
      } else {
        iterator.remove();
      }
    }
  }

  /**
   * Writes one consumer entry, then one entry per producer id, exactly as listed in the
   * dependency. Producer ids are not checked against the pruned productions, so ids of disabled
   * producers still appear.
   */
  private void addDependencyEntries(List pRecordList) {
    for (ConsumptionData cd : (List<ConsumptionData>) document.getContent().getConsumptions()) {
      ConsumptionDependency dependency = document.getContent().getConsumptionDependency(cd.getId());
      if (dependency == null)
        continue;

      pRecordList.add(DataEntryFactory.create(DataType.SSP_ID, dependency.getConsumerId(), "CONSUMPTIONPRODUCTIONDEPENENCYLIST:consSSPID"));
      for (String producerId : (List<String>) dependency.getProducerIds())
        pRecordList.add(DataEntryFactory.create(DataType.SSP_ID, producerId, "CONSUMPTIONPRODUCTIONDEPENENCYLIST:prodSSPID"));
    }
  }

  /**
   * Writes the consumer id, then the producer id of every entry in every element mapping, with no
   * de-duplication or lookup. A producer referenced by two elements is written twice, and unlike
   * addProductionMappings, entries whose producer or index does not resolve are still written.
   */
  private void addMappingListEntries(List pRecordList) {
    for (ConsumptionData cd : (List<ConsumptionData>) document.getContent().getConsumptions()) {
      ConsumptionMapping cm = document.getContent().getConsumptionMapping(cd.getId());
      if (cm == null)
        continue;

      pRecordList.add(DataEntryFactory.create(DataType.SSP_ID, cm.getConsumerId(), "CONSUMPTIONMAPPINGLIST:consSSPID"));
      for (ElementMapping em : (List<ElementMapping>) cm.getElementMappings())
        for (MappingEntry me : (List<MappingEntry>) em.getEntries())
          pRecordList.add(DataEntryFactory.create(DataType.SSP_ID, me.getProducerId(), "CONSUMPTIONMAPPINGLIST:prodSSPID"));
    }
  }

  /**
   * Adds four entries: the header block's id and version, then the document type as an SSP_ID and
   * the name as a STRING.
   */
  private void addDocumentHeader(List recordList, DocumentHeader documentHeader) {
    addVersionInfo(recordList, documentHeader.getBlockInfo(), "DocumentHeaderBlockInfo");

    recordList.add(createEntry("SSP_ID", documentHeader.getDocumentType(), "DocumentHeader.documentType"));
    recordList.add(createEntry("STRING", documentHeader.getDocumentName(), "DocumentHeader.documentName"));
  }

  /**
   * The suffix becomes the path prefix; for example, "DocumentRootInfo" yields the paths
   * "DocumentRootInfo.sspID" and "DocumentRootInfo.version".
   */
  private void addVersionInfo(List pRecordList, BlockInfo pBi, String pSuffix) {
    pRecordList.add(createEntry("SSP_ID", pBi.getId(), pSuffix + ".sspID"));
    pRecordList.add(createEntry("INT32U", pBi.getVersion(), pSuffix + ".version"));
  }

  /**
   * The type name is resolved with DataType.valueOf; this class passes only SSP_ID, INT32U and
   * STRING.
   */
  private DataEntry createEntry(String pType, String pValue, String pPath) {
    return DataEntryFactory.create(DataType.valueOf(pType), pValue, pPath);
  }

  /**
   * Used for numeric fields such as offsets, sizes, times and versions, which are widened to long.
   */
  private DataEntry createEntry(String pType, long pValue, String pPath) {
    return DataEntryFactory.create(DataType.valueOf(pType), pValue, pPath);
  }

  /**
   * On channel 1, only code 1 is enabled. On any other channel, code 2 is always enabled, and code
   * 1 only when the counter reports exactly 1. For example, on channel 2, code 1 with a count of 2
   * returns false, and code 3 returns false whatever the count. The counter is read only on the
   * second-channel path for codes other than 2.
   */
  private boolean isEnabled(int pChannelCode, ElementCounter pCounter) {
    if (channel == 1) {
      if (pChannelCode != 1)
        return false;
    } else {
      if (pChannelCode != 2)
        if (pChannelCode != 1 || pCounter.getCount() != 1)
          return false;
    }

    return true;
  }

  // -------------------------------------------------------------
  // ------ CREATE HANDLER MAP
  // ------

  @Override
  protected Map createHandlerMap() {
    // A new document per call keeps entries from an earlier parse out of the next one; every
    // handler below receives this same instance.
    document = new XmlDocument();

    HashMap handlerMap = new HashMap();
    handlerMap.put("Document", new DocumentHandler(document));
    handlerMap.put("SSPIDMD5", new SspIdMd5Handler(document));
    handlerMap.put("BlockVersion", new BlockVersionHandler(document));
    handlerMap.put("DocumentName", new DocumentNameHandler(document));
    handlerMap.put("Production", new ProductionHandler(document));
    handlerMap.put("Consumption", new ConsumptionHandler(document));
    handlerMap.put("DefaultValidTime", new DefaultValidTimeHandler(document));
    handlerMap.put("Length", new LengthHandler(document));
    handlerMap.put("GraceTime", new GraceTimeHandler(document));
    handlerMap.put("ENTITYDATABLOCKS", new DataBlocksHandler(document));
    handlerMap.put("SSPCHID", new ChannelHandler(document));
    handlerMap.put("ConsumptionProductionDependancy", new DependencyHandler(document));
    handlerMap.put("ConsumptionMapping", new ConsumptionMappingHandler(document));
    handlerMap.put("Element", new ElementHandler(document));
    handlerMap.put("ProductionElement", new ProductionElementHandler(document));

    // One shared handler serves several element-field names, so these names write through the same
    // handler instance.
    ElementFieldHandler xmlElementHandler = new ElementFieldHandler(document);
    handlerMap.put("Index", xmlElementHandler);
    handlerMap.put("Offset", xmlElementHandler);
    handlerMap.put("Size", xmlElementHandler);
    handlerMap.put("BitOffset", xmlElementHandler);
    handlerMap.put("InvalidityReaction", xmlElementHandler);
    handlerMap.put("DefaultValue", xmlElementHandler);
    handlerMap.put("ValidBit", xmlElementHandler);
    handlerMap.put("NumberOfElements", xmlElementHandler);
    // HashMap.put replaces the earlier DefaultValue mapping, so DefaultValue elements go to
    // DefaultValueHandler rather than the shared field handler.
    handlerMap.put("DefaultValue", new DefaultValueHandler(document));
    handlerMap.put("Type", new TypeHandler(document));
    return handlerMap;
  }
}

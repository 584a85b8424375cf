package com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the handlers read from an SSP document. The production and consumption lists are the
 * content's own lists, so entries removed through their iterators are gone for every later reader.
 * Ids are compared ignoring case, and lookups return the first match.
 */
public class DocumentContent {

  private BlockInfo rootInfo = new BlockInfo();
  private DocumentHeader header = new DocumentHeader();
  private BlockInfo contentRootInfo = new BlockInfo();
  private long channelId;
  private List<ProductionData> productions = new ArrayList<ProductionData>();
  private List<ConsumptionData> consumptions = new ArrayList<ConsumptionData>();
  private List<ConsumptionDependency> dependencies = new ArrayList<ConsumptionDependency>();
  private List<ConsumptionMapping> mappings = new ArrayList<ConsumptionMapping>();
  // BlockVersions of the blocks inside ENTITYDATABLOCKS, by block tag, in document order.
  private Map<String, List<Long>> dataBlocks = new LinkedHashMap<String, List<Long>>();

  public BlockInfo getRootInfo() {
    return rootInfo;
  }

  public DocumentHeader getHeader() {
    return header;
  }

  public BlockInfo getContentRootInfo() {
    return contentRootInfo;
  }

  // The SSPCHID given directly in ENTITYDATABLOCKS, 0 if none.
  public long getChannelId() {
    return channelId;
  }

  public void setChannelId(long pChannelId) {
    this.channelId = pChannelId;
  }

  public List<ProductionData> getProductions() {
    return productions;
  }

  public List<ConsumptionData> getConsumptions() {
    return consumptions;
  }

  public List<ConsumptionDependency> getDependencies() {
    return dependencies;
  }

  public List<ConsumptionMapping> getMappings() {
    return mappings;
  }

  public ConsumptionDependency getConsumptionDependency(String pConsumerId) {
    for (ConsumptionDependency cd : dependencies)
      if (pConsumerId.equalsIgnoreCase(cd.getConsumerId()))
        return cd;

    return null;
  }

  public ConsumptionMapping getConsumptionMapping(String pConsumerId) {
    for (ConsumptionMapping cm : mappings)
      if (pConsumerId.equalsIgnoreCase(cm.getConsumerId()))
        return cm;

    return null;
  }

  public Map<String, List<Long>> getDataBlocks() {
    return dataBlocks;
  }

  public void addBlockVersion(String pBlockTag, long pVersion) {
    List<Long> versions = dataBlocks.get(pBlockTag);
    if (versions == null) {
      versions = new ArrayList<Long>();
      dataBlocks.put(pBlockTag, versions);
    }
    versions.add(Long.valueOf(pVersion));
  }

  private List<Long> getBlockVersions(String pBlockTag) {
    List<Long> versions = dataBlocks.get(pBlockTag);
    return versions == null ? new ArrayList<Long>() : versions;
  }

  public List<Long> getMonitoringFunctionVersions() {
    return getBlockVersions("MonitoringFunction");
  }

  public List<Long> getApplicationVersions() {
    return getBlockVersions("Application");
  }

  public List<Long> getConsumptionTableVersions() {
    return getBlockVersions("ConsumptionTable");
  }

  public List<Long> getDependencyVersions() {
    return getBlockVersions("ConsumptionProductionDependancy");
  }

  public List<Long> getProductionMappingVersions() {
    return getBlockVersions("ConsumptionMapping");
  }

  public List<Long> getProductionBlockVersions() {
    return getBlockVersions("Production");
  }

  public List<Long> getConsumptionBlockVersions() {
    return getBlockVersions("Consumption");
  }

  /**
   * True when no two productions share an id, since a lookup by id would only find the first.
   */
  public boolean checkProductionTable() {
    List<String> ids = new ArrayList<String>();
    for (ProductionData pd : productions)
      ids.add(pd.getId());

    return isUnique(ids);
  }

  // True when no two dependencies name the same consumer.
  public boolean checkDependencyList() {
    List<String> ids = new ArrayList<String>();
    for (ConsumptionDependency cd : dependencies)
      ids.add(cd.getConsumerId());

    return isUnique(ids);
  }

  // True when no two mappings name the same consumer.
  public boolean checkMappingList() {
    List<String> ids = new ArrayList<String>();
    for (ConsumptionMapping cm : mappings)
      ids.add(cm.getConsumerId());

    return isUnique(ids);
  }

  private static boolean isUnique(List<String> pIds) {
    Set<String> seen = new HashSet<String>();
    for (String id : pIds)
      if (id == null || !seen.add(id.toUpperCase()))
        return false;

    return true;
  }
}

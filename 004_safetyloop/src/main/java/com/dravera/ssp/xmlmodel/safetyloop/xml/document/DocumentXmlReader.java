/*
 * Turns a safety-loop document XML, given as a string or a file, into a flat list of typed data
 * entries for one channel. createHandlerMap builds a fresh XmlDocument and registers handlers,
 * keyed by element name, that all share that one model. Each parse variant reads its input and
 * then calls buildRows, which walks the model. buildRows first writes version and header rows. It
 * then prunes producers and consumers that do not belong to the channel while writing their table
 * rows, and only after that writes dependency and mapping rows for the consumers that remain. Each
 * row carries a DataType, a value and a label naming its place in the layout.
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
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.ElementMapping;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.DocumentHeader;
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

/**
 * Reads a safety-loop document XML and flattens it into an ordered list of data entries for one
 * channel. Row order follows the calls in buildRows, so moving a call changes the output layout.
 */
public class DocumentXmlReader extends AbstractXmlReader
implements IXmlReader {
    /**
     * Model shared by every handler. It is assigned only in createHandlerMap and read by
     * buildRows, so it is null until createHandlerMap has run.
     */
    private XmlDocument document;
    /**
     * Channel number fixed at construction. The value 1 takes the first branch of
     * isIncludedInChannel, and any other value takes the second.
     */
    private int channel;

    public DocumentXmlReader(int channel) {
        this.channel = channel;
    }

    @Override
    protected Map createHandlerMap() {
        // The handlers built below receive this instance, and buildRows later reads the same one,
        // so the model's lifetime follows the handler map.
        this.document = new XmlDocument();
        HashMap handlerMap = new HashMap();
        handlerMap.put("Document", new DocumentHandler(this.document));
        handlerMap.put("SSPIDMD5", new SspIdMd5Handler(this.document));
        handlerMap.put("BlockVersion", new BlockVersionHandler(this.document));
        handlerMap.put("DocumentName", new DocumentNameHandler(this.document));
        handlerMap.put("Production", new ProductionHandler(this.document));
        handlerMap.put("Consumption", new ConsumptionHandler(this.document));
        handlerMap.put("DefaultValidTime", new DefaultValidTimeHandler(this.document));
        handlerMap.put("Length", new LengthHandler(this.document));
        handlerMap.put("GraceTime", new GraceTimeHandler(this.document));
        handlerMap.put("ENTITYDATABLOCKS", new DataBlocksHandler(this.document));
        handlerMap.put("SSPCHID", new ChannelHandler(this.document));
        handlerMap.put("ConsumptionProductionDependancy", new DependencyHandler(this.document));
        handlerMap.put("ConsumptionMapping", new ConsumptionMappingHandler(this.document));
        handlerMap.put("Element", new ElementHandler(this.document));
        handlerMap.put("ProductionElement", new ProductionElementHandler(this.document));
        // A single instance is registered under each of the seven field tags below.
        ElementFieldHandler elementFieldHandler = new ElementFieldHandler(this.document);
        handlerMap.put("Index", elementFieldHandler);
        handlerMap.put("Offset", elementFieldHandler);
        handlerMap.put("Size", elementFieldHandler);
        handlerMap.put("BitOffset", elementFieldHandler);
        handlerMap.put("InvalidityReaction", elementFieldHandler);
        handlerMap.put("DefaultValue", elementFieldHandler);
        handlerMap.put("ValidBit", elementFieldHandler);
        // This second put replaces the ElementFieldHandler entry for DefaultValue, because HashMap
        // keeps the last value for a key, so DefaultValue elements reach DefaultValueHandler.
        handlerMap.put("DefaultValue", new DefaultValueHandler(this.document));
        handlerMap.put("Type", new TypeHandler(this.document));
        return handlerMap;
    }

    @Override
    public List parse(String source) throws SafetyloopException {
        // If the read throws SafetyloopException, buildRows is never reached and no partial list
        // is returned.
        super.readString(source);
        return this.buildRows();
    }

    @Override
    public List parse(File file) throws SafetyloopException {
        // Same flow as the string variant, with a file as the input.
        super.readFile(file);
        return this.buildRows();
    }

    private List buildRows() {
        ArrayList rows = new ArrayList();
        // Writes two rows (id and version) for the root block, four header rows, and two rows for
        // the content root, giving eight leading rows before any table data.
        this.addVersionRows(rows, this.document.getContent().getRootInfo(), "DocumentRootInfo");
        this.addHeaderRows(rows, this.document.getContent().getHeader());
        this.addVersionRows(rows, this.document.getContent().getContentRootInfo(), "DocumentContentRootInfo");
        this.document.getContent().getDataBlocks();
        this.document.getContent().getChannelId();
        // The table steps below must keep this order. The producer and consumer steps prune the
        // model's lists, and the dependency and mapping steps then iterate only the consumers that
        // survived.
        this.document.getContent().checkProductionTable();
        this.addProducerTableRows(rows);
        this.addConsumerTableRows(rows);
        this.addDependencyRows(rows);
        this.document.getContent().checkDependencyList();
        this.addMappingListRows(rows);
        this.addMappingRows(rows);
        this.document.getContent().checkMappingList();
        this.document.getContent().getDependencies();
        this.document.getContent().getMappings();
        return rows;
    }

    private void addMappingRows(List list) {
        // For each consumer with a mapping, every mapped element gives seven consumer rows
        // followed by seven rows for each producer entry that resolves. For example, one element
        // mapped to two existing producer elements gives 7 + 14 = 21 rows.
        for (ConsumptionData consObj : (List<ConsumptionData>) this.document.getContent().getConsumptions()) {
            ConsumptionMapping consMapping = this.document.getContent().getConsumptionMapping(consObj.getId());
            if (consMapping == null) continue;

            for (ElementMapping mappingElement : (List<ElementMapping>) consMapping.getElementMappings()) {
                ConsumptionElement cel = consObj.getElement(mappingElement.getIndex());
                // An index with no matching consumer element is skipped together with all of its
                // entries, so no rows are written for it.
                if (cel == null) continue;

                this.addConsumerElementRows(list, consObj, cel);
                for (MappingEntry map : (List<MappingEntry>) mappingElement.getEntries()) {
                    // The lookup runs over the production list left after pruning, so an entry
                    // naming an unknown producer or one outside this channel is dropped here,
                    // although addMappingListRows still lists its id.
                    ProductionData prodObj = this.findProducer(map.getProducerId());
                    if (prodObj == null) continue;
                    ProductionElement pe = prodObj.getElement(map.getIndex());
                    if (pe == null) continue;

                    this.addProducerElementRows(list, prodObj, pe);
                }
            }
        }
    }

    /**
     * Returns the first production whose id equals the given id, ignoring case, or null when none
     * matches. The scan is linear in the number of productions.
     */
    private ProductionData findProducer(String producerSspID) {
        for (ProductionData prodObj : (List<ProductionData>) this.document.getContent().getProductions()) {
            String id = prodObj.getId();
            if (!id.equalsIgnoreCase(producerSspID)) continue;
            return prodObj;
        }
        return null;
    }

    /**
     * Writes seven rows, each labelled with the consumer id: the id itself, then offset, size, bit
     * offset and invalidity reaction as INT32U, then default value and fsst as strings.
     */
    private void addConsumerElementRows(List list, ConsumptionData cons, ConsumptionElement consElement) {
        String consObjId = cons.getId();
        list.add(this.makeStringRow("SSP_ID", consObjId, "CONSUMPTIONMAPPING.consSSPID"));
        list.add(this.makeLongRow("INT32U", consElement.getOffset(), "cons " + consObjId + " Offset"));
        list.add(this.makeLongRow("INT32U", consElement.getSize(), "cons " + consObjId + " Size"));
        list.add(this.makeLongRow("INT32U", consElement.getBitOffset(), "cons " + consObjId + " BitOffset"));
        list.add(this.makeLongRow("INT32U", consElement.getInvalidityReaction(), "cons " + consObjId + " InvalidityReaction"));
        list.add(this.makeStringRow("STRING", consElement.getDefaultValue(), "cons " + consObjId + " DefaultValue"));
        list.add(this.makeStringRow("STRING", consElement.getFsst(), "cons " + consObjId + " fsst"));
    }

    /**
     * Writes seven rows in either branch: the producer id, offset, size and bit offset, followed
     * by three valid-bit rows.
     */
    private void addProducerElementRows(List list, ProductionData prodObj, ProductionElement prodElement) {
        String prodObjId = prodObj.getId();
        list.add(this.makeStringRow("SSP_ID", prodObj.getId(), "CONSUMPTIONMAPPING.prodSSPID"));
        list.add(this.makeLongRow("INT32U", prodElement.getOffset(), "prod " + prodObjId + " Offset"));
        list.add(this.makeLongRow("INT32U", prodElement.getSize(), "prod " + prodObjId + " Size"));
        list.add(this.makeLongRow("INT32U", prodElement.getBitOffset(), "prod " + prodObjId + " BitOffset"));
        long validBit = prodElement.getValidBit();
        // 0xFFFFFFFF means the element has no separate valid bit element
        if (validBit != ProductionElement.NO_VALID_BIT) {
            // In this branch the three valid-bit rows describe the separate element returned here,
            // taking its fsst, offset and bit offset rather than the producer's own.
            ProductionElement prodValidBit = prodElement.getValidBitElement();
            list.add(this.makeStringRow("STRING", prodValidBit.getFsst(), "prod " + prodObjId + " lValidBit.fsst"));
            list.add(this.makeLongRow("INT32U", prodValidBit.getOffset(), "prod " + prodObjId + "lValidBit.Offset"));
            list.add(this.makeLongRow("INT32U", prodValidBit.getBitOffset(), "prod " + prodObjId + "lValidBit.BitOffset"));
        } else {
            // Without a valid-bit element, the fsst row takes the producer object's own fsst.
            list.add(this.makeStringRow("STRING", prodObj.getFsst(), "prod " + prodObjId + " lValidBit.fsst"));
            // Here validBit is always 0xFFFFFFFF (4294967295), written unchanged, with a bit offset
            // of 0.
            list.add(this.makeLongRow("INT32U", validBit, "prod " + prodObjId + "lValidBit.Offset"));
            list.add(this.makeLongRow("INT32U", 0L, "prod " + prodObjId + "lValidBit.BitOffset"));
        }
    }

    // Producers not belonging to this channel are removed from the model
    private void addProducerTableRows(List list) {
        Iterator prodIter = this.document.getContent().getProductions().iterator();
        while (prodIter.hasNext()) {
            ProductionData prodObj = (ProductionData)prodIter.next();
            if (!this.isIncludedInChannel(prodObj.getChannel(), prodObj.getCounter())) {
                // Removing through the iterator lets the list change during the loop without a
                // ConcurrentModificationException.
                prodIter.remove();
                continue;
            }
            // Each kept producer gives three rows: id, default valid time and data length in
            // bytes.
            list.add(this.makeStringRow("SSP_ID", prodObj.getId(), "prodTableConfigRow.sspID"));
            list.add(this.makeLongRow("INT32U", prodObj.getDefaultValidTime(), "prodTableConfigRow.lDefaultValidTime"));
            list.add(this.makeLongRow("INT32U", prodObj.getLength(), "prodTableConfigRow.lDatLengthInBytes"));
        }
    }

    // Consumers not belonging to this channel are removed from the model
    private void addConsumerTableRows(List list) {
        Iterator consIter = this.document.getContent().getConsumptions().iterator();
        while (consIter.hasNext()) {
            ConsumptionData consObj = (ConsumptionData)consIter.next();
            int mode = consObj.getChannel();
            if (!this.isIncludedInChannel(mode, consObj.getCounter())) {
                // Removal goes through the iterator for the same reason as in the producer step.
                consIter.remove();
                continue;
            }
            // Each kept consumer gives four rows: id, data length, grace time and fsst. Unlike the
            // producer table, length is written before the time value.
            list.add(this.makeStringRow("SSP_ID", consObj.getId(), "consTableConfigRow.sspID"));
            list.add(this.makeLongRow("INT32U", consObj.getLength(), "consTableConfigRow.lDataLengthInBytes"));
            list.add(this.makeLongRow("INT32U", consObj.getGraceTime(), "consTableConfigRow.lGraceTime"));
            list.add(this.makeStringRow("STRING", consObj.getFsst(), "consTableConfigRow.fsst"));
        }
    }

    private void addDependencyRows(List list) {
        for (ConsumptionData consObj : (List<ConsumptionData>) this.document.getContent().getConsumptions()) {
            ConsumptionDependency consDependency = this.document.getContent().getConsumptionDependency(consObj.getId());
            if (consDependency == null) continue;
            // A consumer with a dependency gives one consumer-id row followed by one row per
            // producer id, in list order. These producer ids are written as they stand and are not
            // checked against the pruned production list.
            list.add(DataEntryFactory.create(DataType.SSP_ID, consDependency.getConsumerId(), "CONSUMPTIONPRODUCTIONDEPENENCYLIST:consSSPID"));
            for (String prodId : (List<String>) consDependency.getProducerIds()) {
                list.add(DataEntryFactory.create(DataType.SSP_ID, prodId, "CONSUMPTIONPRODUCTIONDEPENENCYLIST:prodSSPID"));
            }
        }
    }

    private void addMappingListRows(List list) {
        for (ConsumptionData consObj : (List<ConsumptionData>) this.document.getContent().getConsumptions()) {
            ConsumptionMapping cm = this.document.getContent().getConsumptionMapping(consObj.getId());
            if (cm == null) continue;
            // Writes the consumer id once, then one producer-id row for each entry across all its
            // element mappings. For example, two element mappings with two entries each give 1 + 4
            // = 5 rows.
            list.add(DataEntryFactory.create(DataType.SSP_ID, cm.getConsumerId(), "CONSUMPTIONMAPPINGLIST:consSSPID"));
            for (ElementMapping mappingElement : (List<ElementMapping>) cm.getElementMappings()) {
                for (MappingEntry map : (List<MappingEntry>) mappingElement.getEntries()) {
                    list.add(DataEntryFactory.create(DataType.SSP_ID, map.getProducerId(), "CONSUMPTIONMAPPINGLIST:prodSSPID"));
                }
            }
        }
    }

    private void addHeaderRows(List list, DocumentHeader header) {
        // Writes four rows: block id, block version, document type and document name. The document
        // type is written with the SSP_ID type rather than STRING.
        this.addVersionRows(list, header.getBlockInfo(), "DocumentHeaderBlockInfo");
        list.add(this.makeStringRow("SSP_ID", header.getDocumentType(), "DocumentHeader.documentType"));
        list.add(this.makeStringRow("STRING", header.getDocumentName(), "DocumentHeader.documentName"));
    }

    private void addVersionRows(List list, BlockInfo blockInfo, String heading) {
        // Writes two rows, labelled with the heading followed by .sspID and .version.
        list.add(this.makeStringRow("SSP_ID", blockInfo.getId(), heading + ".sspID"));
        list.add(this.makeLongRow("INT32U", blockInfo.getVersion(), heading + ".version"));
    }

    private DataEntry makeStringRow(String xsdType, String value, String comment) {
        // DataType.valueOf resolves the type name, so the name must match a DataType constant
        // exactly, such as SSP_ID, INT32U or STRING.
        return DataEntryFactory.create(DataType.valueOf(xsdType), value, comment);
    }

    private DataEntry makeLongRow(String xsdType, long value, String comment) {
        // Works like makeStringRow but passes a long value, and is used for every INT32U field.
        return DataEntryFactory.create(DataType.valueOf(xsdType), value, comment);
    }

    // Channel 1 takes only mode 1 entries; other channels take mode 2 entries
    // and mode 1 entries whose count is exactly one
    private boolean isIncludedInChannel(int mode, ElementCounter counts) {
        // For example, channel 2 takes a mode 1 entry with count 1 but not one with count 2, while
        // channel 1 rejects any mode 2 entry. counts is read only on the mode 1 path for a channel
        // other than 1.
        if (this.channel == 1) {
            if (mode == 1) {
                return true;
            }
        } else {
            if (mode == 2) {
                return true;
            }
            if (mode == 1 && counts.getCount() == 1) {
                return true;
            }
        }
        return false;
    }
}

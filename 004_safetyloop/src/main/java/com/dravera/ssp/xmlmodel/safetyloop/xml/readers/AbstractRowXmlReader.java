package com.dravera.ssp.xmlmodel.safetyloop.xml.readers;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.data.DataEntryFactory;
import com.dravera.ssp.xmlmodel.safetyloop.common.data.DataType;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.AbstractXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.TagHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The form shared by the XML sources of the loops: any root element holding one Row per data
 * entry, in the order of the compiled file.
 *
 * <pre>
 * &lt;Rows&gt;
 *   &lt;Row type="SSP_ID" value="0x1A2B" path="config.sspID"/&gt;
 *   &lt;Row type="INT32U" value="8" path="config.length" channel="2"/&gt;
 * &lt;/Rows&gt;
 * </pre>
 *
 * type is the name of a DataType constant; an INT32U value is a number (decimal, or hex with 0x).
 * A row with a channel belongs to that channel only. A reader built without a channel reads every
 * row.
 */
public abstract class AbstractRowXmlReader extends AbstractXmlReader implements IXmlReader {

  protected static final int ALL_CHANNELS = 0;

  private int channel;
  private int firstRow;
  private List rows;

  protected AbstractRowXmlReader(int pChannel) {
    this(pChannel, 0);
  }

  /**
   * @param pFirstRow rows of this channel before this index are left out
   */
  protected AbstractRowXmlReader(int pChannel, int pFirstRow) {
    this.channel = pChannel;
    this.firstRow = pFirstRow;
  }

  @Override
  public List parse(String pString) throws SafetyloopException {
    super.readString(pString);

    return keptRows();
  }

  @Override
  public List parse(File pFile) throws SafetyloopException {
    super.readFile(pFile);

    return keptRows();
  }

  private List keptRows() {
    return new ArrayList(rows.subList(Math.min(firstRow, rows.size()), rows.size()));
  }

  @Override
  protected Map createHandlerMap() {
    rows = new ArrayList();

    HashMap handlerMap = new HashMap();
    handlerMap.put("Row", new RowHandler());
    return handlerMap;
  }

  private class RowHandler extends TagHandler {

    @Override
    public void start(String pTag, String pParent, Attributes pAttributes) throws SAXException {
      String type = pAttributes.getValue("type");
      String value = pAttributes.getValue("value");
      String path = pAttributes.getValue("path");
      String rowChannel = pAttributes.getValue("channel");
      if (type == null || value == null)
        throw new SAXException("Row needs a type and a value");
      if (channel != ALL_CHANNELS && rowChannel != null && toNumber("channel", rowChannel) != channel)
        return;

      DataType dataType;
      try {
        dataType = DataType.valueOf(type);
      } catch (IllegalArgumentException e) {
        throw new SAXException("Unknown row type " + type);
      }
      if (dataType == DataType.INT32U)
        rows.add(DataEntryFactory.create(dataType, toNumber(type, value), path));
      else
        rows.add(DataEntryFactory.create(dataType, value, path));
    }
  }
}

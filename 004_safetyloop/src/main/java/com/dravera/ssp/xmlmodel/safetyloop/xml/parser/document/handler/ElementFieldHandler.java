/*
 * Writes a numeric field tag into the innermost element that is open in the shared XmlDocument;
 * ElementHandler and ProductionElementHandler push and pop those elements. The element's class
 * decides which fields exist: consumption and production elements have several, while mapping
 * elements and their entries take only Index.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.XmlDocument;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.ConsumptionElement;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.ElementMapping;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.MappingEntry;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parser.document.model.ProductionElement;

import org.xml.sax.SAXException;

/**
 * The numeric fields of the innermost open element. One instance serves all field tags, so the
 * field is chosen by tag name. A field the element does not have makes the document malformed.
 */
public class ElementFieldHandler extends AbstractDocumentHandler {

  public ElementFieldHandler(XmlDocument pDocument) {
    super(pDocument);
  }

  @Override
  public void text(String pTag, String pParent, String pText) throws SAXException {
    // The text is converted before the element is inspected, so conversion runs even for a tag
    // that is then rejected as misplaced.
    long value = toNumber(pTag, pText);
    Object element = document.getElement();
    boolean set = false;
    // For example, an Index tag under an open ConsumptionElement sets its index, while a ValidBit
    // tag there matches no field and leaves set false.
    if (element instanceof ConsumptionElement) {
      set = setField((ConsumptionElement) element, pTag, value);
    } else if (element instanceof ProductionElement) {
      set = setField((ProductionElement) element, pTag, value);
    } else if (element instanceof ElementMapping && "Index".equals(pTag)) {
      ((ElementMapping) element).setIndex(value);
      set = true;
    } else if (element instanceof MappingEntry && "Index".equals(pTag)) {
      ((MappingEntry) element).setIndex(value);
      set = true;
    }

    // Also reached when no element is open, because getElement then returns null and none of the
    // instanceof tests pass.
    if (!set)
      throw misplaced(pTag, pParent);
  }

  /**
   * Returns false for a tag that a consumption element lacks, such as ValidBit, so the caller can
   * reject it.
   */
  private boolean setField(ConsumptionElement pElement, String pTag, long pValue) {
    if ("Index".equals(pTag))
      pElement.setIndex(pValue);
    else if ("Offset".equals(pTag))
      pElement.setOffset(pValue);
    else if ("NumberOfElements".equals(pTag))
      pElement.setNumberOfElements(pValue);
    else if ("Size".equals(pTag))
      pElement.setSize(pValue);
    else if ("BitOffset".equals(pTag))
      pElement.setBitOffset(pValue);
    else if ("InvalidityReaction".equals(pTag))
      pElement.setInvalidityReaction(pValue);
    else
      return false;

    return true;
  }

  /**
   * Returns false for a tag that a production element lacks, such as InvalidityReaction or
   * DefaultValue.
   */
  private boolean setField(ProductionElement pElement, String pTag, long pValue) {
    if ("Index".equals(pTag))
      pElement.setIndex(pValue);
    else if ("Offset".equals(pTag))
      pElement.setOffset(pValue);
    else if ("Size".equals(pTag))
      pElement.setSize(pValue);
    else if ("BitOffset".equals(pTag))
      pElement.setBitOffset(pValue);
    else if ("ValidBit".equals(pTag))
      pElement.setValidBit(pValue);
    else if ("NumberOfElements".equals(pTag))
      pElement.setNumberOfElements(pValue);
    else
      return false;

    return true;
  }
}

/*
 * Tests SspXmlReader and DocumentXmlReader against one small SSP document. It covers the rows
 * written for channels 1 and 2, and how P2 is left out of channel 1 while the mapping list still
 * names it. It also checks how the valid-bit fields are filled and that DocumentXmlReader gives
 * the same rows without the NumberOfElements rows. Repeated parses on one reader must give equal
 * output. Broken XML, a non-number, an unresolved ValidBit and a missing file must all end as
 * SafetyloopExceptions.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.common.data.DataEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class DocumentReadersTest {

  // P1 (channel code 1, 3 elements), P2 (code 2), C1 (code 1, 1 element) mapped to P1 and P2.
  static final String DOC = "<Document><SSPIDMD5>R1</SSPIDMD5><BlockVersion>3</BlockVersion>"
      + "<Header><SSPIDMD5>H1</SSPIDMD5><BlockVersion>1</BlockVersion><Type>T1</Type><DocumentName>Demo</DocumentName></Header>"
      + "<ENTITYDATABLOCKS><SSPIDMD5>B1</SSPIDMD5><BlockVersion>2</BlockVersion>"
      + "<Production><SSPIDMD5>P1</SSPIDMD5><SSPCHID>1</SSPCHID><DefaultValidTime>100</DefaultValidTime><Length>4</Length><Type>F1</Type>"
      + "<ProductionElement><Index>0</Index><Offset>010</Offset><Size>1</Size></ProductionElement>"
      + "<ProductionElement><Index>1</Index><Offset>1</Offset><BitOffset>3</BitOffset><ValidBit>2</ValidBit></ProductionElement>"
      + "<ProductionElement><Index>2</Index><Offset>2</Offset><BitOffset>5</BitOffset><Type>VB</Type></ProductionElement></Production>"
      + "<Production><SSPIDMD5>P2</SSPIDMD5><SSPCHID>2</SSPCHID><Length>2</Length><ProductionElement><Index>0</Index></ProductionElement></Production>"
      + "<Consumption><SSPIDMD5>C1</SSPIDMD5><SSPCHID>1</SSPCHID><Length>2</Length><GraceTime>50</GraceTime><Type>F2</Type>"
      + "<Element><Index>0</Index><Size>1</Size><DefaultValue>FALSE</DefaultValue></Element></Consumption>"
      + "<ConsumptionProductionDependancy><SSPIDMD5>C1</SSPIDMD5><SSPIDMD5>P1</SSPIDMD5><SSPIDMD5>P2</SSPIDMD5></ConsumptionProductionDependancy>"
      + "<ConsumptionMapping><SSPIDMD5>C1</SSPIDMD5><Element><Index>0</Index>"
      + "<ProductionElement><SSPIDMD5>p1</SSPIDMD5><Index>0</Index></ProductionElement>"
      + "<ProductionElement><SSPIDMD5>P1</SSPIDMD5><Index>1</Index></ProductionElement>"
      + "<ProductionElement><SSPIDMD5>P2</SSPIDMD5><Index>0</Index></ProductionElement></Element></ConsumptionMapping>"
      + "</ENTITYDATABLOCKS></Document>";

  /**
   * Compares rows by their toString form (type, value, then path in parentheses), as the
   * assertions spell them.
   */
  static List<String> strings(List pRows) {
    List<String> result = new ArrayList<String>();
    for (Object row : pRows)
      result.add(row.toString());
    return result;
  }

  @Test
  void sspReaderWritesTheEntriesOfOneChannel() throws SafetyloopException {
    // Channel 1 keeps P1 and C1, both code 1, and drops P2, which is code 2.
    List<String> rows = strings(new SspXmlReader(1).parse(DOC));

    assertEquals("SSP_ID R1 (DocumentRootInfo.sspID)", rows.get(0));
    assertEquals("SSP_ID T1 (DocumentHeader.documentType)", rows.get(4));
    // Index 8 comes after the root, header and ENTITYDATABLOCKS fields, so it is the first
    // production row.
    assertEquals("SSP_ID P1 (prodTableConfigRow.sspID)", rows.get(8));
    assertEquals("SSP_ID C1 (consTableConfigRow.sspID)", rows.get(11)); // P2 is on channel 2
    // The mapping list names P2 although it was removed; the element mappings skip it.
    assertTrue(rows.contains("SSP_ID P2 (CONSUMPTIONMAPPINGLIST:prodSSPID)"));
    assertTrue(rows.stream().noneMatch(r -> r.contains("prod P2")));
    // P1 element 0 (offset 010 is decimal) has no valid-bit element: fsst of the production, the
    // sentinel, bit offset 0.
    int e0 = rows.indexOf("INT32U 10 (prod P1 Offset)");
    assertEquals(List.of("STRING F1 (prod P1 lValidBit.fsst)", "INT32U 4294967295 (prod P1lValidBit.Offset)",
        "INT32U 0 (prod P1lValidBit.BitOffset)", "INT32U 1 (prod P1 NumberOfElements)"), rows.subList(e0 + 3, e0 + 7));
    // P1 element 1 takes its valid bit from element 2.
    assertEquals(List.of("STRING VB (prod P1 lValidBit.fsst)", "INT32U 2 (prod P1lValidBit.Offset)",
        "INT32U 5 (prod P1lValidBit.BitOffset)"), rows.subList(rows.size() - 4, rows.size() - 1));
    // 46 rows in total for channel 1; adding or removing a written field changes this count.
    assertEquals(46, rows.size());
  }

  @Test
  void otherChannelsKeepCode2AndCode1WithOneElement() throws SafetyloopException {
    // Channel 2 keeps P2 (code 2). It drops P1, which has code 1 and three elements, but keeps C1,
    // which has code 1 and a single element.
    List<String> rows = strings(new SspXmlReader(2).parse(DOC));

    assertEquals("SSP_ID P2 (prodTableConfigRow.sspID)", rows.get(8)); // P1 has 3 elements
    assertEquals("SSP_ID C1 (consTableConfigRow.sspID)", rows.get(11)); // C1 has 1 element
    // On channel 2, P2 appears under the element-mapping path CONSUMPTIONMAPPING.prodSSPID, not
    // only the list path checked on channel 1.
    assertTrue(rows.contains("SSP_ID P2 (CONSUMPTIONMAPPING.prodSSPID)"));
    assertTrue(rows.stream().noneMatch(r -> r.contains("prod P1")));
  }

  @Test
  void documentReaderGivesTheSameRowsWithoutNumberOfElements() throws SafetyloopException {
    List<String> expected = strings(new SspXmlReader(1).parse(DOC));
    // For this document, the NumberOfElements rows are the only difference between the two
    // readers.
    expected.removeIf(r -> r.endsWith("NumberOfElements)"));

    assertEquals(expected, strings(new DocumentXmlReader(1).parse(DOC)));
  }

  @Test
  void eachParseStartsAFreshDocument() throws SafetyloopException {
    SspXmlReader reader = new SspXmlReader(1);
    List first = reader.parse(DOC);

    // Equal output from a second parse on the same reader shows that neither rows nor removed
    // entries carry over from the first parse.
    assertEquals(strings(first), strings(reader.parse(DOC)));
  }

  @Test
  void unreadableSourcesAreSafetyloopExceptions() {
    // Unclosed tags make the SAX parser fail.
    assertThrows(SafetyloopException.class, () -> new SspXmlReader(1).parse("<Document><Production>"));
    // The Length text "four" is not a number, so the read fails.
    assertThrows(SafetyloopException.class, () -> new DocumentXmlReader(1).parse(DOC.replace("<Length>4", "<Length>four")));
    // P1 has no element with index 9, so element 1's valid bit cannot be resolved and the read
    // fails.
    assertThrows(SafetyloopException.class, () -> new SspXmlReader(1).parse(DOC.replace("<ValidBit>2", "<ValidBit>9")));
    // A missing file fails while reading and is reported as a SafetyloopException.
    assertThrows(SafetyloopException.class, () -> new SspXmlReader(1).parse(new File("no-such-file.xml")));
  }
}

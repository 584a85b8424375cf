/*
 * Tests LoopSelector end to end. Each test writes an XML source of Row elements and a compiled
 * binary into a temporary directory. run must pass when the two agree and otherwise throw a
 * SafetyloopException naming the first differing or missing row. select picks the loop class for a
 * model id and rejects the changed version numbers. Truncated or unknown binary data and an
 * unknown row type must also surface as SafetyloopExceptions.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoopSelectorTest {

  static final String CONFIG = "com.dravera.ssp.xmlmodel.rpl.config";

  @TempDir
  File dir;

  /**
   * Each call overwrites the same file name, so a second call replaces the XML written by the
   * first; bin behaves the same for the compiled file.
   */
  File xml(String pRows) throws IOException {
    File file = new File(dir, "source.xml");
    Files.writeString(file.toPath(), "<Rows>" + pRows + "</Rows>");
    return file;
  }

  // Strings are SSP_ID (code 0) when they start with 0x, else STRING (code 2); Longs are INT32U.
  File bin(Object... pValues) throws IOException {
    File file = new File(dir, "compiled.bin");
    try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
      for (Object value : pValues) {
        if (value instanceof Long) {
          out.writeByte(1);
          // Writes type code 1 and then a 4-byte big-endian int. 4294967295L casts to int -1,
          // giving bytes FF FF FF FF, and the first test expects that to match the XML value
          // 4294967295, so the value must be read back unsigned.
          out.writeInt((int) (long) (Long) value);
        } else {
          byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
          out.writeByte(((String) value).startsWith("0x") ? 0 : 2);
          // The length prefix counts UTF-8 bytes, not chars: "Grün" is 4 chars but 5 bytes.
          out.writeShort(bytes.length);
          out.write(bytes);
        }
      }
    }
    return file;
  }

  /**
   * Four rows, of which the third carries channel 2. A reader for channel 1 drops that row, so a
   * matching compiled file holds three rows: 0x1A, 4294967295 and Grün.
   */
  static final String ROWS = "<Row type='SSP_ID' value='0x1A' path='id'/><Row type='INT32U' value='4294967295' path='len'/>"
      + "<Row type='STRING' value='only 2' path='c2' channel='2'/><Row type='STRING' value='Grün' path='name'/>";

  String difference(String pModelId, String pVersion, String pFormat, File pXml, File pBin) {
    // Returns the message of the exception that run must throw, so each caller can check which row
    // it names.
    return assertThrows(SafetyloopException.class, () -> LoopSelector.run(pModelId, pVersion, pFormat, 1, pXml, pBin))
        .getMessage();
  }

  @Test
  void chosenLoopPassesMatchingFilesAndReportsTheFirstDifference() throws IOException {
    File xml = xml(ROWS);

    assertDoesNotThrow(() -> LoopSelector.run(CONFIG, "0.1", "0.1", 1, xml, bin("0x1A", 4294967295L, "Grün")));
    // Row numbers count from 1: the second row, len, is 8 in the binary but 4294967295 in the XML.
    assertTrue(difference(CONFIG, "0.1", "0.1", xml, bin("0x1A", 8L, "Grün")).contains("row 2 differs"));
    // A compiled file one row short is reported as a missing third row, not as a difference.
    assertTrue(difference(CONFIG, "0.1", "0.1", xml, bin("0x1A", 4294967295L)).contains("row 3 is missing"));
    // RIO_MBUS2_LOOP's reader takes no channel, so it also reads the channel 2 row.
    assertTrue(difference("com.dravera.ssp.xmlmodel.rio.mbus2.config", "0.1", "0.0", xml, bin("0x1A", 4294967295L, "Grün"))
        .contains("row 3 differs"));
  }

  @Test
  void descriptorNeedsModelIdEqualMajorsAndMinorsInRange() throws SafetyloopException {
    String mbus2 = "com.dravera.ssp.xmlmodel.rio.mbus2.config";

    assertInstanceOf(RIO_MBUS2_LOOP.class, LoopSelector.select(mbus2, 0, 1, 0, 0));
    assertInstanceOf(RPL_IT_LOOP_V1.class, LoopSelector.select("com.dravera.ssp.xmlmodel.v1.rpl.it", 1, 0, 1, 0));
    assertThrows(SafetyloopException.class, () -> LoopSelector.select(mbus2, 0, 2, 0, 0));
    assertThrows(SafetyloopException.class, () -> LoopSelector.select(mbus2, 1, 1, 0, 0));
    assertThrows(SafetyloopException.class, () -> LoopSelector.select(mbus2, 0, 1, 0, 2));
  }

  @Test
  void brokenCompiledFilesAreSafetyloopExceptions() throws IOException {
    File xml = xml(ROWS);
    File bin = bin("0x1A", 8L);
    // Replaces the file with type code 1 followed by only two of the four int bytes, so the data
    // ends inside the first row.
    Files.write(bin.toPath(), new byte[] { 1, 0, 0 });

    assertTrue(difference(CONFIG, "0.1", "0.1", xml, bin).contains("ends inside compiled row 1"));
    // A lone byte 7 is not one of the type codes 0, 1 or 2.
    Files.write(bin.toPath(), new byte[] { 7 });
    assertTrue(difference(CONFIG, "0.1", "0.1", xml, bin).contains("unknown type code 7"));
    // INT64 is not accepted as a row type, so the XML read fails. The binary here is the
    // unknown-code file, and "Malformed XML" is still expected, so the XML is read before the
    // binary is compared.
    assertTrue(difference(CONFIG, "0.1", "0.1", xml(ROWS + "<Row type='INT64' value='1'/>"), bin).contains("Malformed XML"));
  }
}

package com.dravera.ssp.xmlmodel.safetyloop.bin.readers;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.context.BinLoopContext;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.data.DataEntryFactory;
import com.dravera.ssp.xmlmodel.safetyloop.common.data.DataType;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The form shared by the compiled files of the loops: the rows one after the other up to the end
 * of the file, numbers big-endian.
 *
 * <pre>
 * type code   1 byte   the DataType constant's ordinal: 0 = SSP_ID, 1 = INT32U, 2 = STRING
 * INT32U      4 bytes  the unsigned value
 * SSP_ID,     2 bytes  unsigned length n,
 * STRING      n bytes  the value in UTF-8
 * </pre>
 *
 * A compiled row carries no path; it is named by its number and byte offset.
 */
public abstract class AbstractBinReader implements IBinReader {

  private BinLoopContext context;

  protected AbstractBinReader(BinLoopContext pContext) {
    this.context = pContext;
  }

  @Override
  public List read(File pFile) throws SafetyloopException {
    context.reset();
    List rows = new ArrayList();
    String path = null;
    try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(pFile)))) {
      int code;
      while ((code = in.read()) != -1) {
        path = "compiled row " + context.getLoopContext().nextRow() + " at byte " + context.getOffset();
        if (code >= DataType.values().length)
          throw new SafetyloopException(pFile.getPath() + ": unknown type code " + code + " in " + path);

        DataType type = DataType.values()[code];
        if (type == DataType.INT32U) {
          rows.add(DataEntryFactory.create(type, in.readInt() & 0xFFFFFFFFL, path));
          context.advance(1 + 4);
        } else {
          byte[] value = new byte[in.readUnsignedShort()];
          in.readFully(value);
          rows.add(DataEntryFactory.create(type, new String(value, StandardCharsets.UTF_8), path));
          context.advance(1 + 2 + value.length);
        }
      }
    } catch (EOFException e) {
      throw new SafetyloopException(pFile.getPath() + " ends inside " + path, e);
    } catch (IOException e) {
      throw new SafetyloopException("Cannot read " + pFile.getPath() + ": " + e.getMessage(), e);
    }

    return rows;
  }
}

package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.data.DataEntry;

import java.io.File;
import java.util.List;

/**
 * A loop checks a compiled file against the XML source it was compiled from: both are read into
 * rows, by the loop's XML reader and bin reader, and compared in order.
 */
public abstract class ALoopBase {

  private int versionMinor;
  private int formatMinor;
  private int channel;
  private String filename;

  /**
   * @param versionMinor the model version minor of the source
   * @param formatMinor the format minor of the compiled file
   * @param channel the channel
   * @param filename the compiled file to check
   */
  public void init(int versionMinor, int formatMinor, int channel, String filename) {
    this.versionMinor = versionMinor;
    this.formatMinor = formatMinor;
    this.channel = channel;
    this.filename = filename;
  }

  protected abstract IBinReader createBinReader() throws SafetyloopException;

  protected abstract IXmlReader getXmlReader() throws SafetyloopException;

  /**
   * Compares the rows of the XML source with those of the compiled file named at init, by type and
   * value, and reports the first row that differs or that one side lacks.
   */
  public void check(File pXmlSource) throws SafetyloopException {
    List xmlRows = getXmlReader().parse(pXmlSource);
    List binRows = createBinReader().read(new File(filename));

    String loop = getClass().getSimpleName() + " (version minor " + versionMinor + ", format minor " + formatMinor
        + ", channel " + channel + "), " + filename + ": ";
    for (int n = 0; n < Math.max(xmlRows.size(), binRows.size()); n++) {
      if (n >= binRows.size())
        throw new SafetyloopException(loop + "row " + (n + 1) + " is missing, source has " + xmlRows.get(n));
      if (n >= xmlRows.size())
        throw new SafetyloopException(loop + "row " + (n + 1) + " is not in the source, compiled has " + binRows.get(n));

      DataEntry xmlRow = (DataEntry) xmlRows.get(n);
      DataEntry binRow = (DataEntry) binRows.get(n);
      if (!xmlRow.sameData(binRow))
        throw new SafetyloopException(loop + "row " + (n + 1) + " differs: source " + xmlRow + ", compiled " + binRow);
    }
  }
}

package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.common.LoopDescriptor;

import java.io.File;

/**
 * Picks the loop for a compiled file by the @LoopDescriptor of the loops: the model id must be
 * equal, the majors equal and the minors within from..to (both inclusive).
 */
public class LoopSelector {

  private static final Class[] LOOPS = { RIO_GENERIC_LOOP_V1.class, RIO_MBUS2_LOOP.class, RIO_MBUS_ADR_LOOP.class,
      RIO_MBUS_ADR_LOOP_V1.class, RIO_MBUS_FS_LOOP.class, RIO_MBUS_PARAM_LOOP.class, RPL_CONFIG_LOOP.class,
      RPL_IT_LOOP.class, RPL_IT_LOOP_V1.class, RPL_POU_CODE_LOOP.class, RPL_POU_CODE_LOOP_V1.class,
      RPL_POU_DATA_LOOP.class };

  private LoopSelector() {
  }

  /**
   * Picks the loop for the model and its version and format (each "major.minor"), inits it for the
   * compiled file and checks that file against the XML source.
   */
  public static void run(String pModelId, String pVersion, String pFormat, int pChannel, File pXmlSource,
      File pCompiledFile) throws SafetyloopException {
    int[] version = toMajorMinor(pVersion);
    int[] format = toMajorMinor(pFormat);

    ALoopBase loop = select(pModelId, version[0], version[1], format[0], format[1]);
    loop.init(version[1], format[1], pChannel, pCompiledFile.getPath());
    loop.check(pXmlSource);
  }

  // A new instance of the first loop that matches.
  public static ALoopBase select(String pModelId, int pVersionMajor, int pVersionMinor, int pFormatMajor,
      int pFormatMinor) throws SafetyloopException {
    for (Class loopClass : LOOPS) {
      LoopDescriptor d = (LoopDescriptor) loopClass.getAnnotation(LoopDescriptor.class);
      if (d.modelId().equals(pModelId)
          && matches(d.versionMajor(), d.versionMinorFrom(), d.versionMinorTo(), pVersionMajor, pVersionMinor)
          && matches(d.formatMajor(), d.formatMinorFrom(), d.formatMinorTo(), pFormatMajor, pFormatMinor)) {
        try {
          return (ALoopBase) loopClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
          throw new SafetyloopException("Cannot create " + loopClass.getSimpleName(), e);
        }
      }
    }

    throw new SafetyloopException("No loop for " + pModelId + " version " + pVersionMajor + "." + pVersionMinor
        + " format " + pFormatMajor + "." + pFormatMinor);
  }

  private static boolean matches(String pMajor, String pMinorFrom, String pMinorTo, int pGivenMajor, int pGivenMinor) {
    return Integer.parseInt(pMajor) == pGivenMajor && Integer.parseInt(pMinorFrom) <= pGivenMinor
        && pGivenMinor <= Integer.parseInt(pMinorTo);
  }

  private static int[] toMajorMinor(String pVersion) throws SafetyloopException {
    String[] parts = pVersion.split("\\.");
    try {
      if (parts.length == 2)
        return new int[] { Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) };
    } catch (NumberFormatException e) {
      // reported below
    }
    throw new SafetyloopException("Not a major.minor version: " + pVersion);
  }
}

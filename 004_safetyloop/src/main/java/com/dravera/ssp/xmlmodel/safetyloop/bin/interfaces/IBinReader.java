package com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import java.io.File;
import java.util.List;

/**
 * Turns a compiled file into the ordered list of DataEntry rows it holds.
 */
public interface IBinReader {

  List read(File pFile) throws SafetyloopException;
}

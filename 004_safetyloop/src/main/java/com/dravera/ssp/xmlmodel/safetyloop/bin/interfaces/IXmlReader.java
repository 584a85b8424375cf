package com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import java.io.File;
import java.util.List;

/**
 * Turns an XML source into the ordered list of DataEntry rows it stands for.
 */
public interface IXmlReader {

  List parse(String pString) throws SafetyloopException;

  List parse(File pFile) throws SafetyloopException;
}

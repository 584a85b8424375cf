package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;

/**
 * A loop that provides its readers itself, for example to keep one bin reader between calls.
 * The provided readers are the ones ALoopBase.check uses.
 */
public abstract class NodeLoopBase extends ALoopBase {

  protected abstract IBinReader provideBinReader() throws SafetyloopException;

  protected abstract IXmlReader provideXmlReader();

  @Override
  protected IBinReader createBinReader() throws SafetyloopException {
    return provideBinReader();
  }

  @Override
  protected IXmlReader getXmlReader() {
    return provideXmlReader();
  }
}

package com.dravera.ssp.xmlmodel.safetyloop;

/**
 * Reported by the safety loop when a source cannot be read (malformed XML, unreadable or broken
 * compiled file, I/O error) or when a compiled file differs from its XML source.
 */
public class SafetyloopException extends Exception {

  public SafetyloopException(String pMessage) {
    super(pMessage);
  }

  public SafetyloopException(String pMessage, Throwable pCause) {
    super(pMessage, pCause);
  }
}

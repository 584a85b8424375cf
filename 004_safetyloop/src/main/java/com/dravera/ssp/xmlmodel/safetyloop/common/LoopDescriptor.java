package com.dravera.ssp.xmlmodel.safetyloop.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the model and the version and format ranges a loop checks. A loop matches model version
 * versionMajor.m for versionMinorFrom <= m <= versionMinorTo and format formatMajor.f for
 * formatMinorFrom <= f <= formatMinorTo. The other elements are version-control keywords.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface LoopDescriptor {

  String modelId();

  String versionMajor();

  String versionMinorFrom();

  String versionMinorTo();

  String formatMajor();

  String formatMinorFrom();

  String formatMinorTo();

  String revision();

  String headUrl();

  String author();

  String date();
}

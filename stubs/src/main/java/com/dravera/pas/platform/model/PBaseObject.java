// Stand-in for the platform's base class of all model objects (projects, POUs, ...).
package com.dravera.pas.platform.model;

public abstract class PBaseObject
{
}

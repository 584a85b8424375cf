// Stand-in for the platform's interface model execution element (an executable object of the
// interface model, e.g. a deployed program instance).
package com.dravera.pas.platform.interaspect.interfaceModel;

public interface IMExecution
{
}

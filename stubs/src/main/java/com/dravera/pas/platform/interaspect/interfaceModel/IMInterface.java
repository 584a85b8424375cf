// Stand-in for the platform's interface model element: an object (POU, variable, type) that a
// logical address resolves to.
package com.dravera.pas.platform.interaspect.interfaceModel;

public interface IMInterface
{
}

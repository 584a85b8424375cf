// Stand-in for the HAL's default type displayer of instance tree nodes: shows the type of a
// declaring node in link form, as NameAndTypeGetter does.
package com.dravera.pas.hal.instancetree.degenerated.displayer;

import com.dravera.pas.hal.internal.visitors.NameAndTypeGetter;

public class ITDefaultTypeDisplayer extends NameAndTypeGetter
{
}

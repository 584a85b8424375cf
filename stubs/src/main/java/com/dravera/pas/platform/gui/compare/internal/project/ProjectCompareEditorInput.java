// Stand-in for the platform's editor input that compares two whole projects. The code only tells
// it apart from other compare inputs; a host that compares projects subclasses it.
package com.dravera.pas.platform.gui.compare.internal.project;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;

public abstract class ProjectCompareEditorInput extends CompareEditorInput
{
	protected ProjectCompareEditorInput(CompareConfiguration pConfiguration)
	{
		super(pConfiguration);
	}
}

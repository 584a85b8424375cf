// Stand-in for the platform's pre-save validation hook: the workbench calls it with the editors
// about to be saved, before and after the save.
package com.dravera.pas.platform.gui.validation;

import java.util.List;
import java.util.Map;

import org.eclipse.ui.IEditorPart;

public interface IPreSaveValidation
{
	void noftifyOfSave(boolean pSaved, List<IEditorPart> pParts);

	void notifyOfCancel(List<IEditorPart> pParts);

	Map<IEditorPart, List<String>> getDependentEditorList(List<IEditorPart> pParts);

	void validateSave(List<IEditorPart> pParts);

	void continueWithoutSave(List<IEditorPart> pParts);

	List<IEditorPart> getEditorsWithErrors(IEditorPart[] pParts);

	boolean okToContinueSave(List<IEditorPart> pParts);
}

/*
 * Implements the platform's pre-save hook for IEC 1131 editors. validateSave makes each split or
 * POU editor wait until reconciling finishes, and it makes both sides of a compare editor
 * reconcile, so the saved content is current. When the POU comment preference is on,
 * okToContinueSave collects the POUs behind the editors being saved. If any POU's comment differs
 * from the one returned by POUController.getCommentStringFromHal, it asks the user whether to go
 * on. The remaining notification and query hooks do nothing or return fixed results, and the
 * logger is created lazily on first use.
 */
package com.dravera.pas.iec1131.logic.validation;

import com.dravera.pas.iec1131.logic.compare.CompareItem;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.compare.internal.project.ProjectCompareEditorInput;
import com.dravera.pas.platform.gui.validation.IPreSaveValidation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

public class PreValidationSave implements IPreSaveValidation{
	
	public void noftifyOfSave(boolean saved, List<IEditorPart> parts) {

	}

	public void notifyOfCancel(List<IEditorPart> parts) {

	}
	
	private static Logger logger = null;
	
	/**
	 * Created on the first call and reused on every later call.
	 */
	public static Logger getLogger()
	{
		if(logger == null)
			logger = PlatformCorePlugin.getLogger(PreValidationSave.class);
		return logger;
	}
	
	public Map<IEditorPart, List<String>> getDependentEditorList(List<IEditorPart> parts) {
		return Collections.emptyMap();		
	}

	/*
	 * This method can be used to wait for the reconciling strategy to be finished
	 */
	public void validateSave(List<IEditorPart> parts) {
		IEditorPart part = null;
		IEditorInput editorInput = null;
		Iterator<?> iterator = parts.iterator();
		
		// Each part is handled according to the type of its editor input; parts whose inputs match
		// none of the three cases are passed over without waiting.
		while(iterator.hasNext())
		{
			part = (IEditorPart) iterator.next();
			editorInput = part.getEditorInput();
			
			if(editorInput instanceof SplitEditorInput)
			{
				SplitEditorInput currentEditorInput = (SplitEditorInput) editorInput;
				try 
				{
					// An interrupt while waiting is only logged, so the loop moves on to the next
					// editor and validation still completes.
					currentEditorInput.waitWhileReconcile();
				} catch (InterruptedException e) 
				{
					getLogger().error("Error occured while validating save!", e);
				}
			}
			else if(editorInput instanceof POUEditorInput)
			{
				POUEditorInput currentEditorInput = (POUEditorInput) editorInput;
				try 
				{
					currentEditorInput.waitWhileReconcile();
				} catch (InterruptedException e) 
				{
					getLogger().error("Error occured while validating save!", e);
				}
			}
			else if(editorInput instanceof CompareEditorInput && editorInput.getAdapter(PreValidationSave.class) != null )
			{
				CompareEditorInput compInput = (CompareEditorInput) editorInput;
				// The adapter of a compare input is cast to a CompareItem array whose elements 0
				// and 1 supply the left and right reconciling strategies.
				CompareItem[] items = (CompareItem[]) (Object) compInput.getAdapter(PreValidationSave.class);
				IReconcilingStrategy leftReconStrat = items[0].getReconcilerStrategy();
				IReconcilingStrategy rightReconStrat = items[1].getReconcilerStrategy();
				// Both strategies are called directly with a null region instead of waiting for a
				// background pass.
				leftReconStrat.reconcile(null);
				rightReconStrat.reconcile(null);
			}
		}
	}

	public void continueWithoutSave(List<IEditorPart> editors) {

	}

	public List<IEditorPart> getEditorsWithErrors(IEditorPart[] editorParts) {
		return null;
	}
	
	public boolean okToContinueSave(List<IEditorPart> editorParts)
	{
		// If the comment feature preference is off, nothing is checked and the save always
		// continues.
		boolean commentFeature = PlatformUI.getPreferenceStore().getBoolean(FeatureEnumeration.POUCOMMENT_PREFERENCE.name());
		if(commentFeature)
		{
			List<POU> pouList = new ArrayList<POU>();
			
			for (IEditorPart editorPart : editorParts) 
			{
				IEditorInput editorInput = editorPart.getEditorInput();
				
				// This checks the active page as a whole, not this part. While any editor on that
				// page is dirty, every listed part is examined; when none is dirty, no POU is
				// collected and the save continues.
				if (PlatformUI.getWorkbench().getActiveWorkbenchWindow()
						.getActivePage().getDirtyEditors().length > 0) 
				{
					if(editorInput instanceof SplitEditorInput)
					{
						SplitEditorInput splitInput = (SplitEditorInput) editorInput;
						IEditorInput[] currentInputs = splitInput.getEditorInputs();
						// The second input of a split editor is cast to POUEditorInput, and its
						// POU is the one checked.
						POUEditorInput thisBottomEditorInput = (POUEditorInput) currentInputs[1];
						pouList.add(thisBottomEditorInput.getPOU());
						continue;
					}
					else if(editorInput instanceof POUEditorInput)
					{
						POUEditorInput globalInput = (POUEditorInput) editorInput;
						POU pou = globalInput.getPOU();
						pouList.add(pou);
						continue;
					}
					else if(editorInput instanceof CompareEditorInput && !(editorInput instanceof ProjectCompareEditorInput) && editorInput.getAdapter(PreValidationSave.class) != null)
					{
						CompareEditorInput editor = (CompareEditorInput) editorInput;
						CompareItem[] items = (CompareItem[]) (Object) editor.getAdapter(PreValidationSave.class);
						
						POU pou = items[0].getPOU();
						if(PlatformLogicPlugin.getProjectManager().getPasProject(pou).isActive())
							pouList.add(pou);
						
						pou = items[1].getPOU();
						if(PlatformLogicPlugin.getProjectManager().getPasProject(pou).isActive())
							pouList.add(pou);
						
					}
				}
			}
			
			boolean showDialog = false;
			StringBuilder sb = new StringBuilder();
			for(POU pou: pouList)
			{
				String commentFromHal = POUController.getCommentStringFromHal(pou);
				String comment = pou.getComment();
				
				// A null comment from HAL counts as no conflict. Each mismatch appends the POU
				// name, so two mismatching POUs named A and B give A", "B as the text bound into
				// the warning message.
				if (commentFromHal != null && !commentFromHal.equals(comment)) 
				{
					if(sb.length() > 0) 
					{
						sb.append("\", \"");
					}
					sb.append(pou.getName());
					showDialog = true;

				}
			}
			
			if(showDialog)
			{
				String errors = NLS.bind(ResourceMessages.PouComment_Overwrite, sb.toString());
				MessageDialog errorDialog = new MessageDialog(Display.getCurrent()
						.getActiveShell(), "PAS4000", null, errors,
						MessageDialog.WARNING, new String[] { IDialogConstants.YES_LABEL, IDialogConstants.CANCEL_LABEL }, 0);
				// Button index 0 is Yes, so only Yes lets the save continue; any other result,
				// such as Cancel, returns false.
				int result = errorDialog.open();
				
				if (result == 0) // Yes
				{ 
					return true;
				} 
				else
				{
					//cancel
					return false;
				}
			}
			else
			{
				return true;
			}
		}
		else
		{
			return true; //nothing to check, everything ok
		}
	}

}

package com.dravera.pas.iec1131.logic.editor;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Input of an editor split in two parts: index 0 is the top part (e.g. the graphical view of the
 * POU), index 1 the bottom part, the text editor of the POU.
 */
public class SplitEditorInput implements IEditorInput {

	private final IEditorInput[] _editorInputs;

	public SplitEditorInput(IEditorInput topInput, POUEditorInput bottomInput) {
		_editorInputs = new IEditorInput[] { topInput, bottomInput };
	}

	/**
	 * @return the inputs of both parts, top first
	 */
	public IEditorInput[] getEditorInputs() {
		return _editorInputs.clone();
	}

	/**
	 * Blocks until no reconcile of a POU part of the split editor is pending.
	 *
	 * @throws InterruptedException
	 *             if the waiting thread is interrupted
	 */
	public void waitWhileReconcile() throws InterruptedException {
		for (IEditorInput input : _editorInputs) {
			if (input instanceof POUEditorInput) {
				((POUEditorInput) input).waitWhileReconcile();
			}
		}
	}

	public boolean exists() {
		return _editorInputs[1].exists();
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public String getName() {
		return _editorInputs[1].getName();
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return _editorInputs[1].getToolTipText();
	}

	public <T> T getAdapter(Class<T> adapter) {
		return _editorInputs[1].getAdapter(adapter);
	}
}

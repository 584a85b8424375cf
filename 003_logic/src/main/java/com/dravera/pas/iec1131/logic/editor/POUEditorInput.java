package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.iec1131.model.POU;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Input of the text editor of one POU. The editor's reconciler marks each reconcile of the text
 * with reconcileStarted/reconcileFinished, so that a save can wait until the HAL holds the text
 * that is saved.
 */
public class POUEditorInput implements IEditorInput {

	private final POU _pou;

	/** Number of reconciles started and not yet finished. */
	private int _pendingReconciles = 0;

	public POUEditorInput(POU pou) {
		_pou = pou;
	}

	public POU getPOU() {
		return _pou;
	}

	/**
	 * Called by the reconciler before it reconciles the text.
	 */
	public synchronized void reconcileStarted() {
		_pendingReconciles++;
	}

	/**
	 * Called by the reconciler when a reconcile has ended, also when it failed.
	 */
	public synchronized void reconcileFinished() {
		if (_pendingReconciles > 0) {
			_pendingReconciles--;
		}
		notifyAll();
	}

	/**
	 * Blocks until no reconcile of this input is pending.
	 *
	 * @throws InterruptedException
	 *             if the waiting thread is interrupted
	 */
	public synchronized void waitWhileReconcile() throws InterruptedException {
		while (_pendingReconciles > 0) {
			wait();
		}
	}

	public boolean exists() {
		return _pou.getProject() != null;
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public String getName() {
		return _pou.getName();
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return _pou.getProject() == null ? _pou.getName() : _pou.getProject().getName() + "/" + _pou.getName(); //$NON-NLS-1$
	}

	/**
	 * Adapts to the POU of the input.
	 */
	public <T> T getAdapter(Class<T> adapter) {
		return adapter.isInstance(_pou) ? adapter.cast(_pou) : null;
	}
}

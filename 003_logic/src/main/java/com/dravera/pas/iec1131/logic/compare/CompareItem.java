package com.dravera.pas.iec1131.logic.compare;

import com.dravera.pas.iec1131.model.POU;

import org.eclipse.jface.text.reconciler.IReconcilingStrategy;

/**
 * One side of a POU compare editor: the POU shown on that side and the reconciling strategy of
 * its text. A compare editor input hands out its two items (left, right) as its adapter for the
 * pre-save validation.
 */
public class CompareItem {

	private final POU _pou;
	private final IReconcilingStrategy _reconcilerStrategy;

	public CompareItem(POU pou, IReconcilingStrategy reconcilerStrategy) {
		_pou = pou;
		_reconcilerStrategy = reconcilerStrategy;
	}

	public IReconcilingStrategy getReconcilerStrategy() {
		return _reconcilerStrategy;
	}

	public POU getPOU() {
		return _pou;
	}
}

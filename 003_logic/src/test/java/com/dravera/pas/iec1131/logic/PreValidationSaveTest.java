/*
 * Tests pre-save validation. For both a POU editor and a split editor, validateSave must block
 * until a reconcile running on another thread has finished. A second test reads POU comments held
 * in the HAL. The editors are dynamic proxies that answer only getEditorInput.
 */
package com.dravera.pas.iec1131.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.validation.PreValidationSave;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.junit.jupiter.api.Test;

/** Pre-save validation (okToContinueSave needs a running workbench and is not run). */
class PreValidationSaveTest {

	/**
	 * The proxy returns the input for getEditorInput and null for every other method.
	 */
	private static IEditorPart editor(IEditorInput input) {
		return (IEditorPart) Proxy.newProxyInstance(PreValidationSaveTest.class.getClassLoader(),
				new Class<?>[] { IEditorPart.class }, (proxy, method, args) -> "getEditorInput".equals(method.getName()) ? input : null);
	}

	@Test
	void saveWaitsForPendingReconcilesOfPouAndSplitEditors() throws Exception {
		Project project = TestProject.open();
		POUEditorInput main = new POUEditorInput(TestProject.pou(project, "Main"));
		POUEditorInput counter = new POUEditorInput(TestProject.pou(project, "Counter"));
		// one kind of editor at a time, so that the wait of one does not hide a missing wait of the other
		for (IEditorInput input : Arrays.asList(main, new SplitEditorInput(null, counter))) {
			// For the split editor the reconcile runs on the Counter input it wraps, not on the
			// split input itself.
			POUEditorInput reconciling = input == main ? main : counter;
			AtomicBoolean reconciled = new AtomicBoolean();
			// The reconcile is marked as started before the thread starts, so it is already
			// pending when validateSave looks.
			reconciling.reconcileStarted();
			Thread reconciler = new Thread(() -> {
				try {
					// The delay makes validateSave actually wait instead of finding the reconcile
					// already done.
					Thread.sleep(200);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				// The flag is set before reconcileFinished, so a validateSave that waited for the
				// finish always sees it true.
				reconciled.set(true);
				reconciling.reconcileFinished();
			});
			reconciler.start();
			new PreValidationSave().validateSave(Arrays.asList(editor(input)));
			// False here means validateSave returned while the reconcile was still pending.
			assertTrue(reconciled.get());
			// Joining keeps this reconcile thread from overlapping the next loop pass.
			reconciler.join();
		}
	}

	@Test
	void commentHeldInTheHal() throws Exception {
		Project project = TestProject.open();
		assertEquals("Main of the tests", POUController.getCommentStringFromHal(TestProject.pou(project, "Main")));
		// Counter has no comment in the HAL, and the result is null rather than an empty string.
		assertNull(POUController.getCommentStringFromHal(TestProject.pou(project, "Counter")));
	}
}

package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.hal.astvisitors.POUSafeDetectionGetter;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Changes the IEC 1131 model inside the workspace editing domain (TED), which model writes
 * require. The changes cannot be undone and are not saved here.
 */
public class IEC1131TEDUtils {

	/**
	 * Sets the safety type that each safety status stands for on its POU. A null POU is skipped.
	 */
	public static void updateSafetyStatusOnPOUs(final Map<POU, POUSafeDetectionGetter.SAFESTATUS> statusMap) {
		execute("Updating POU safety status", () -> { //$NON-NLS-1$
			for (Map.Entry<POU, POUSafeDetectionGetter.SAFESTATUS> entry : statusMap.entrySet()) {
				Safetytype safetytype = AccessHalUtility.getSafetytype(entry.getValue());
				if (entry.getKey() != null && safetytype != null) {
					entry.getKey().setSafetytype(safetytype);
				}
			}
		});
	}

	public static void setProgramType(final Program program, final ProgramType type) {
		execute("Updating program type", () -> program.setType(type)); //$NON-NLS-1$
	}

	public static void setPOUName(final POU pou, final String name) {
		execute("Renaming POU", () -> pou.setName(name)); //$NON-NLS-1$
	}

	private static void execute(String label, final Runnable change) {
		NoUndoEMFOperation operation = new NoUndoEMFOperation(
				PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), label) {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				change.run();
				return Status.OK_STATUS;
			}
		};
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}
}

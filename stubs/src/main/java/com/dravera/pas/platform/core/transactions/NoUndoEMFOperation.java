// Stand-in for the platform's NoUndoEMFOperation: an operation that changes the model on a
// (transactional) editing domain and cannot be undone. execute runs doExecute while holding the
// editing domain, so writes on one domain do not interleave.
package com.dravera.pas.platform.core.transactions;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public abstract class NoUndoEMFOperation extends AbstractOperation
{
	private final TransactionalEditingDomain _domain;

	public NoUndoEMFOperation(TransactionalEditingDomain pDomain, String pLabel)
	{
		super(pLabel);
		_domain = pDomain;
	}

	/**
	 * The model change itself.
	 */
	protected abstract IStatus doExecute(IProgressMonitor pMonitor, IAdaptable pInfo) throws ExecutionException;

	@Override
	public IStatus execute(IProgressMonitor pMonitor, IAdaptable pInfo) throws ExecutionException
	{
		synchronized (_domain)
		{
			return doExecute(pMonitor, pInfo);
		}
	}

	@Override
	public boolean canUndo()
	{
		return false;
	}

	@Override
	public boolean canRedo()
	{
		return false;
	}

	@Override
	public IStatus undo(IProgressMonitor pMonitor, IAdaptable pInfo) throws ExecutionException
	{
		return Status.CANCEL_STATUS;
	}

	@Override
	public IStatus redo(IProgressMonitor pMonitor, IAdaptable pInfo) throws ExecutionException
	{
		return Status.CANCEL_STATUS;
	}
}

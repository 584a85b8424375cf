// Stand-in for EMF Transaction's TransactionalEditingDomain (org.eclipse.emf.transaction, not
// served by Maven Central): the editing domain through which model changes are made. The code
// only passes it around; NoUndoEMFOperation holds it while it runs.
package org.eclipse.emf.transaction;

public interface TransactionalEditingDomain
{
}

package com.dravera.pas.iec1131.logic.validation;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 
 * DeleteValidationHelper is a class which is used 
 * to get the dependent project browser items when
 * an item is deleted.
 *
 */
public class DeleteValidationHelper 
{
	/**
	 * 
	 * Singleton instance of the class
	 */
	private static DeleteValidationHelper m_Instance = null;
	
	/**
	 * 
	 * The POU or global variable list obtained
	 * through the validation
	 */
	private List<IMExecution> _objectsToDelete = new ArrayList<IMExecution>();
	
	/**
	 * 
	 * The POU list obtained for global variable deletion
	 */
	private List<POU> _dependentPOUs = new ArrayList<POU>();
	
	/**
	 * 
	 * returns the single instance of the class
	 * 
	 * @return m_Instance, the instance
	 */
	public static DeleteValidationHelper getInstance()
	{
		// Created on the first call, and every later call returns the same instance. The lists
		// below are therefore shared by all callers until cleanAllObjects empties them.
		if(m_Instance == null)
			m_Instance = new DeleteValidationHelper();		
			
		return m_Instance;
	}
	
	/**
	 * 
	 * Gets the objects to delete
	 * 
	 * @return _objectsToDelete, the objects to delete
	 */
	public List<IMExecution> getObjectsToDelete() 
	{
		// Returns the live list, so a caller's changes alter this helper's state.
		return _objectsToDelete;
	}

	/**
	 * 
	 * Sets the objects to delete
	 * 
	 * @param objectsToDelete, the objects, usually obtain via validation
	 */
	public void setObjectsToDelete(List<IMExecution> objectsToDelete) 
	{
		// Appends rather than replaces, so repeated calls accumulate entries until cleanAllObjects
		// is called.
		this._objectsToDelete.addAll(objectsToDelete);
	}
	
	/**
	 * 
	 * Cleans the all the objects
	 * 
	 */
	public void cleanAllObjects()
	{
		_objectsToDelete.clear();
		_dependentPOUs.clear();
	}

	/**
	 * 
	 * gets a list of protection dependent POUs for the given list of POUs.
	 * 
	 * @param setForDeletion, list of POUs that will be deleted
	 * @return Set of protection dependent POUs
	 */
	public Set<POU> getProtectionDependentPOUs(Set<PBaseObject> setForDeletion) 
	{
		/*
		 * the return list.
		 */
		Set<POU> hiddenPOUs = new HashSet<POU>();
		
		/*
		 * traverse in the Set of the POUs that were selected for deletion
		 */
		for (PBaseObject pou : setForDeletion) {
			
			// Only Program objects are examined. Any other selected object adds nothing.
			if (pou instanceof Program) {
				final Program program = (Program) pou;
				final ProtectionStatus status = program.getPouProtectionProperty().getProtectionStatus();
				
				// only for read-certify protected pous is this relevant
				if (!status.equals(ProtectionStatus.READ_CERTIFY))
					continue;

				// get all dependent pous for this program
				final HashSet<PElem> allDependents = LogicUtils.getDependentPElems(program);
				for (PElem elem : allDependents) {
					// Each dependent id is resolved within the deleting program's own project.
					POU calledPou = ProjectNavigation.getPOUByID(program.getProject(), elem.getId());
					// A hidden POU shared by several deleted programs is added once.
					if (hiddenPOUs.contains(calledPou)) {
						continue; // already in the list
					}
					if (calledPou instanceof Program && ((Program) calledPou).isHidden()) {
						/*
						 * the called pou is hidden therefore
						 * it needs to be added to the list
						 */
						hiddenPOUs.add(calledPou);
					}
				}
			}
		}
		// Empty when no selected program is READ_CERTIFY or none of its dependents is hidden.
		return hiddenPOUs;
	}
	
	/**
	 * Add the pous which are deleted as dependent Pous of
	 * the deleted global variable to the list.
	 * 
	 * @param pous which have been deleted from Project Browser view
	 */
	public void addDepPousOfDeletedPOU(List<POU> pous)
	{
		// Accumulates across calls, like setObjectsToDelete.
		this._dependentPOUs.addAll(pous);
	}
	
	/**
	 * Gets the list of all dependent Pous of the deleted 
	 * global variables.
	 * 
	 * @return List of dependent POU's.
	 */
	public List<POU> getDepPousOfDeletedPOU()
	{
		return this._dependentPOUs;
	}
}

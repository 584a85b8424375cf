// Stand-in for the platform's IEC 1131 model element POU (an EMF object in the platform): one
// source file of a project (a program, function block, function, data type or global variable
// list) with its id, name, comment, source text, safety type and library flag.
package com.dravera.pas.iec1131.model;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

public class POU extends PBaseObject
{
	private final String _id;
	private String _name;
	private String _comment = "";
	private String _source = "";
	private Safetytype _safetytype = Safetytype.STANDARD;
	private boolean _inLibrary = false;
	private Project _project = null;
	/** Name of the POU's source file on disk (without ".st"), null before the first save or load. */
	private String _fileName = null;
	/** Name of the folder that holds the POU's associated files (see FileUtils.renameFolderOnDisk). */
	private String _folderName = null;

	public POU(String pId, String pName)
	{
		_id = pId;
		_name = pName;
		_folderName = pName;
	}

	public String getId()
	{
		return _id;
	}

	public String getName()
	{
		return _name;
	}

	public void setName(String pName)
	{
		_name = pName;
	}

	public String getComment()
	{
		return _comment;
	}

	public void setComment(String pComment)
	{
		_comment = pComment;
	}

	/**
	 * The IEC 61131-3 text of the POU as stored in its source file; the HAL parses it.
	 */
	public String getSource()
	{
		return _source;
	}

	public void setSource(String pSource)
	{
		_source = pSource;
	}

	public Safetytype getSafetytype()
	{
		return _safetytype;
	}

	public void setSafetytype(Safetytype pSafetytype)
	{
		_safetytype = pSafetytype;
	}

	public boolean isInLibrary()
	{
		return _inLibrary;
	}

	public void setInLibrary(boolean pInLibrary)
	{
		_inLibrary = pInLibrary;
	}

	public Project getProject()
	{
		return _project;
	}

	public void setProject(Project pProject)
	{
		_project = pProject;
	}

	public String getFileName()
	{
		return _fileName;
	}

	public void setFileName(String pFileName)
	{
		_fileName = pFileName;
	}

	public String getFolderName()
	{
		return _folderName;
	}

	public void setFolderName(String pFolderName)
	{
		_folderName = pFolderName;
	}

	@Override
	public String toString()
	{
		return _name;
	}
}

// Stand-in for the platform's file utilities: renaming the folder of a POU's associated files
// below a section folder of the project folder.
package com.dravera.pas.platform.model.util;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

public class FileUtils
{
	/**
	 * Renames the folder <project folder>/<section>/<folder name of pPou> to pFolderName, when it
	 * exists and the new name is free, and records the new folder name on all POUs of pPous.
	 * 
	 * @return true if a folder was renamed on disk
	 */
	public static boolean renameFolderOnDisk(POU pPou, String pFolderName, Set<POU> pPous, String pSection)
	{
		boolean renamed = false;
		Path projectFolder = pPou.getProject() == null ? null : pPou.getProject().getFolder();
		if (projectFolder != null && pPou.getFolderName() != null && !pPou.getFolderName().equals(pFolderName))
		{
			Path from = projectFolder.resolve(pSection).resolve(pPou.getFolderName());
			Path to = projectFolder.resolve(pSection).resolve(pFolderName);
			if (Files.isDirectory(from) && !Files.exists(to))
			{
				try
				{
					Files.move(from, to);
					renamed = true;
				}
				catch (IOException e)
				{
					ExceptionLogger.logException(e);
					return false;
				}
			}
		}
		for (POU pou : pPous)
		{
			pou.setFolderName(pFolderName);
		}
		return renamed;
	}
}

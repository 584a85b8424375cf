// Stand-in for the HAL's library manager of a project: the library elements are the elements of
// the project's library POUs (POU.isInLibrary()) in the AST of its AstController.
package com.dravera.pas.hal.internal.semantics.typelibs;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.model.POU;

import java.util.LinkedHashSet;
import java.util.Set;

public class LibraryManager
{
	private final AstController _controller;

	public LibraryManager(AstController pController)
	{
		_controller = pController;
	}

	/**
	 * True if a library POU declares a type, POU or function of that name at its top level.
	 */
	public boolean isTopLevelR2LibraryElement(String pName)
	{
		return _controller.getLibElemByName(pName) != null;
	}

	/**
	 * True if the name is a type, POU or function of the library.
	 */
	public boolean isInR2Library(String pName)
	{
		return isTopLevelR2LibraryElement(pName);
	}

	/**
	 * The library type (data type or function block) of that name, null if the library has none.
	 * The library POUs are part of the project's AST, so nothing needs loading.
	 */
	public IType getTypeFromLibraryByName(String pName)
	{
		return isTopLevelR2LibraryElement(pName) ? _controller.getUserDefinedTypeCollectorProxy().findType(pName) : null;
	}

	/**
	 * The names of the function blocks of the library.
	 */
	public Set<String> getAllLibFBs()
	{
		Set<String> names = new LinkedHashSet<String>();
		for (PElem elem : _controller.getAstRoot().getElems())
		{
			POU pou = _controller.getPOU(elem);
			if (pou != null && pou.isInLibrary() && elem instanceof APouElem
					&& ((APouElem) elem).getPou() instanceof AFunctionblockPou)
			{
				names.add(((AFunctionblockPou) ((APouElem) elem).getPou()).getTypeName());
			}
		}
		return names;
	}
}

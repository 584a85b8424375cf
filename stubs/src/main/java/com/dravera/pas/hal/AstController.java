// Stand-in for the HAL's controller of the AST of a project: parses the source of every POU of the
// project with the parsers of 002 into one AST (an AAspect whose elements and their nodes carry
// the id of their POU), resolves its names (see NameResolver), and parses again when the project's
// POUs or their sources have changed. It hands out the AST, its elements, the library manager, and
// the collector, instance tree and use tree proxies (see Declarations).
package com.dravera.pas.hal;

import com.dravera.pas.hal.iec1131parsers.IEC1131Parser;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.Switch;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.Nodes;
import com.dravera.pas.hal.internal.semantics.Declarations;
import com.dravera.pas.hal.internal.semantics.NameResolver;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.model.Project;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class AstController implements IAstController
{
	private final Project _project;
	private final LibraryManager _libManager;
	/** The POUs and their sources that the current AST was built from. */
	private List<POU> _pous = null;
	private List<String> _sources = null;
	private Declarations _declarations = null;

	AstController(Project pProject)
	{
		_project = pProject;
		_libManager = new LibraryManager(this);
	}

	public Project getProject()
	{
		return _project;
	}

	/**
	 * The root of the AST: the aspect holding the elements of all POUs.
	 */
	public AAspect getAstRoot()
	{
		return getDeclarations().getRoot();
	}

	/**
	 * Applies the visitor to the root of the AST.
	 */
	public void apply(Switch pVisitor)
	{
		getAstRoot().apply(pVisitor);
	}

	/**
	 * The element of the POU with that id, null if there is none.
	 */
	public PElem getElemById(String pId)
	{
		for (PElem elem : getAstRoot().getElems())
		{
			if (elem.getId() != null && elem.getId().equals(pId))
			{
				return elem;
			}
		}
		return null;
	}

	/**
	 * The element of a library POU that declares a type, POU or function of that name (any case),
	 * null if no library POU declares it.
	 */
	public PElem getLibElemByName(String pName)
	{
		Declarations declarations = getDeclarations();
		for (PElem elem : declarations.getRoot().getElems())
		{
			POU pou = getPOU(elem);
			if (pou != null && pou.isInLibrary())
			{
				for (String name : declarations.getDeclaredNames(elem))
				{
					if (name.equalsIgnoreCase(pName))
					{
						return elem;
					}
				}
			}
		}
		return null;
	}

	/**
	 * The POU of the project that an element of the AST was parsed from, null if there is none.
	 */
	public POU getPOU(PElem pElem)
	{
		for (POU pou : _project.getPOUs())
		{
			if (pou.getId().equals(pElem.getId()))
			{
				return pou;
			}
		}
		return null;
	}

	public LibraryManager getLibManager()
	{
		return _libManager;
	}

	/**
	 * The instance trees of the AST: getITFor(root, withGlobals, withExternals).
	 */
	public Declarations getDegeneratedInstanceTreeProxy()
	{
		return getDeclarations();
	}

	/**
	 * The use tree of the AST: getUseTree().
	 */
	public Declarations getUseTreeProxy()
	{
		return getDeclarations();
	}

	/**
	 * The variable collector of the AST: getAllGlobals(), getInterfaceVarsFor(elem),
	 * getLocatedVarListForPou(elem).
	 */
	public Declarations getVariableDeclCollectorProxy()
	{
		return getDeclarations();
	}

	/**
	 * The type collector of the AST: getAllUserDefinedTypes().
	 */
	public Declarations getUserDefinedTypeCollectorProxy()
	{
		return getDeclarations();
	}

	/**
	 * The function collector of the AST: getAllFunctionDefinitions().
	 */
	public Declarations getFuncCollectorProxy()
	{
		return getDeclarations();
	}

	/**
	 * The declarations of the current AST, parsing the project's sources again first if its POUs or
	 * their sources have changed since the last parse.
	 */
	public synchronized Declarations getDeclarations()
	{
		List<POU> pous = new ArrayList<POU>(_project.getPOUs());
		List<String> sources = new ArrayList<String>();
		for (POU pou : pous)
		{
			sources.add(pou.getSource());
		}
		if (_declarations == null || !pous.equals(_pous) || !sources.equals(_sources))
		{
			List<PElem> elems = new ArrayList<PElem>();
			for (POU pou : pous)
			{
				for (PElem elem : parse(pou.getSource()))
				{
					// every node of the element carries the POU's id, so a stale node finds its POU
					for (TextNode node : Nodes.findAll(elem, TextNode.class))
					{
						node.setId(pou.getId());
					}
					elems.add(elem);
				}
			}
			AAspect root = new AAspect(elems);
			root.setAstController(this);
			Declarations declarations = new Declarations(this, root);
			new NameResolver(declarations).resolve();
			_pous = pous;
			_sources = sources;
			_declarations = declarations;
		}
		return _declarations;
	}

	/**
	 * The elements of a source; a source that cannot be read gives one unrecognised element.
	 */
	private static List<PElem> parse(String pSource)
	{
		try
		{
			return new ArrayList<PElem>(((AAspect) IEC1131Parser.parse(new StringReader(pSource)).getPAspect())
					.getElems());
		}
		catch (IOException e)
		{
			ATextSyntaxError error = new ATextSyntaxError();
			error.addError(new TextError(null, e.getMessage()));
			List<PElem> elems = new ArrayList<PElem>();
			elems.add(new AUnrecognisedElem(error));
			return elems;
		}
	}
}

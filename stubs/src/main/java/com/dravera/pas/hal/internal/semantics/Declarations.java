// Stand-in for the HAL's declaration collectors of one AST, which the AstController hands out as
// its variable declaration, user-defined type and function collector proxies, and as its instance
// tree and use tree proxies: globals, interface and located variables per element, user-defined
// types, functions, the variables of each POU and the types of structure elements. The
// NameResolver fills them while it resolves the AST.
package com.dravera.pas.hal.internal.semantics;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITBuilder;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUseTreeBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class Declarations
{
	/**
	 * One declared name of a variable of a POU, function or global list.
	 */
	public static class Variable
	{
		private final String _name;
		private final TextNode _node;
		private final boolean _interface;
		private final boolean _temp;

		Variable(String pName, TextNode pNode, boolean pInterface, boolean pTemp)
		{
			_name = pName;
			_node = pNode;
			_interface = pInterface;
			_temp = pTemp;
		}

		public String getName()
		{
			return _name;
		}

		/**
		 * The declaration: a PVariable, or a PExternalVariable for a VAR_EXTERNAL.
		 */
		public TextNode getNode()
		{
			return _node;
		}

		/**
		 * True for VAR_INPUT, VAR_OUTPUT and VAR_IN_OUT.
		 */
		public boolean isInterface()
		{
			return _interface;
		}

		/**
		 * True for VAR_TEMP, which no instance holds.
		 */
		public boolean isTemp()
		{
			return _temp;
		}
	}

	private final AstController _controller;
	private final AAspect _root;
	private final Map<String, List<PVariable>> _globals = new HashMap<String, List<PVariable>>();
	private final Map<String, List<IType>> _types = new HashMap<String, List<IType>>();
	private final Map<String, List<AFunctionVarSection>> _functions = new HashMap<String, List<AFunctionVarSection>>();
	private final Map<PElem, ArrayList<PVariable>> _interfaceVars = new IdentityHashMap<PElem, ArrayList<PVariable>>();
	private final Map<PElem, ArrayList<PVariable>> _locatedVars = new IdentityHashMap<PElem, ArrayList<PVariable>>();
	private final Map<Node, Map<String, Variable>> _variables = new IdentityHashMap<Node, Map<String, Variable>>();
	private final Map<Node, IType> _memberTypes = new IdentityHashMap<Node, IType>();
	private final Map<PElem, Set<String>> _declaredNames = new IdentityHashMap<PElem, Set<String>>();
	private IPOUUsageNode _useTree = null;

	public Declarations(AstController pController, AAspect pRoot)
	{
		_controller = pController;
		_root = pRoot;
	}

	public AstController getController()
	{
		return _controller;
	}

	public AAspect getRoot()
	{
		return _root;
	}

	/**
	 * Upper-case name -> the global variables of that name (read-only).
	 */
	public Map<String, List<PVariable>> getAllGlobals()
	{
		return Collections.unmodifiableMap(_globals);
	}

	/**
	 * The VAR_INPUT, VAR_OUTPUT and VAR_IN_OUT variables of the element, null if it has none.
	 */
	public ArrayList<PVariable> getInterfaceVarsFor(PElem pElem)
	{
		return _interfaceVars.get(pElem);
	}

	/**
	 * The located variables (AT %I.../%Q...) of the element, null if it has none.
	 */
	public ArrayList<PVariable> getLocatedVarListForPou(PElem pElem)
	{
		return _locatedVars.get(pElem);
	}

	/**
	 * Upper-case name -> the types of that name (read-only): data types, function blocks and
	 * programs.
	 */
	public Map<String, List<IType>> getAllUserDefinedTypes()
	{
		return Collections.unmodifiableMap(_types);
	}

	/**
	 * Upper-case name -> the definitions of the functions of that name (read-only); the function's
	 * element is the parent of its definition.
	 */
	public Map<String, List<AFunctionVarSection>> getAllFunctionDefinitions()
	{
		return Collections.unmodifiableMap(_functions);
	}

	/**
	 * The instance tree below a node of this AST (see ITBuilder).
	 * 
	 * @param pWithGlobals
	 *            whether the tree of the aspect (the AST root) holds the global variables
	 * @param pWithExternals
	 *            whether POUs hold their VAR_EXTERNAL variables
	 */
	public IITNode getITFor(Node pRoot, boolean pWithGlobals, boolean pWithExternals)
	{
		return ITBuilder.build(this, pRoot, pWithGlobals, pWithExternals);
	}

	/**
	 * The POU use tree of this AST, built on first use.
	 */
	public synchronized IPOUUsageNode getUseTree()
	{
		if (_useTree == null)
		{
			_useTree = new POUUseTreeBuilder(_controller, false).getPouUseTree();
		}
		return _useTree;
	}

	/**
	 * The first type of that name (any case), null if there is none.
	 */
	public IType findType(String pName)
	{
		List<IType> types = pName == null ? null : _types.get(pName.toUpperCase(Locale.ROOT));
		return types == null || types.isEmpty() ? null : types.get(0);
	}

	/**
	 * The definition of the first function of that name (any case), null if there is none.
	 */
	public AFunctionVarSection findFunction(String pName)
	{
		List<AFunctionVarSection> functions = pName == null ? null : _functions.get(pName.toUpperCase(Locale.ROOT));
		return functions == null || functions.isEmpty() ? null : functions.get(0);
	}

	/**
	 * The variables of a POU, function or global list, one per declared name, in declaration order.
	 */
	public List<Variable> getVariables(Node pOwner)
	{
		Map<String, Variable> variables = _variables.get(pOwner);
		return variables == null ? Collections.<Variable> emptyList() : new ArrayList<Variable>(variables.values());
	}

	/**
	 * The variable of that name (any case) of a POU, function or global list, null if none.
	 */
	public Variable findVariable(Node pOwner, String pName)
	{
		Map<String, Variable> variables = _variables.get(pOwner);
		return variables == null || pName == null ? null : variables.get(pName.toUpperCase(Locale.ROOT));
	}

	/**
	 * The type of a structure element declaration, null if it did not resolve.
	 */
	public IType getMemberType(Node pDeclaration)
	{
		return _memberTypes.get(pDeclaration);
	}

	/**
	 * The names of the types, POUs and functions that the element declares.
	 */
	public Set<String> getDeclaredNames(PElem pElem)
	{
		Set<String> names = _declaredNames.get(pElem);
		return names == null ? Collections.<String> emptySet() : names;
	}

	/**
	 * The element that declares a type, POU or function of that name (any case), null if none.
	 */
	public PElem findElem(String pName)
	{
		for (Map.Entry<PElem, Set<String>> entry : _declaredNames.entrySet())
		{
			for (String name : entry.getValue())
			{
				if (name.equalsIgnoreCase(pName))
				{
					return entry.getKey();
				}
			}
		}
		return null;
	}

	void addGlobal(String pName, PVariable pVariable)
	{
		_globals.computeIfAbsent(pName.toUpperCase(Locale.ROOT), name -> new ArrayList<PVariable>()).add(pVariable);
	}

	void addType(PElem pElem, String pName, IType pType)
	{
		_types.computeIfAbsent(pName.toUpperCase(Locale.ROOT), name -> new ArrayList<IType>()).add(pType);
		addDeclaredName(pElem, pName);
	}

	void addFunction(PElem pElem, String pName, AFunctionVarSection pFunction)
	{
		_functions.computeIfAbsent(pName.toUpperCase(Locale.ROOT), name -> new ArrayList<AFunctionVarSection>())
				.add(pFunction);
		addDeclaredName(pElem, pName);
	}

	void addDeclaredName(PElem pElem, String pName)
	{
		_declaredNames.computeIfAbsent(pElem, elem -> new LinkedHashSet<String>()).add(pName);
	}

	/**
	 * Adds a variable of a POU, function or global list; a name declared twice keeps its first
	 * declaration.
	 */
	void addVariable(Node pOwner, String pName, TextNode pNode, boolean pInterface, boolean pTemp)
	{
		_variables.computeIfAbsent(pOwner, owner -> new LinkedHashMap<String, Variable>())
				.putIfAbsent(pName.toUpperCase(Locale.ROOT), new Variable(pName, pNode, pInterface, pTemp));
	}

	void addInterfaceVariable(PElem pElem, PVariable pVariable)
	{
		_interfaceVars.computeIfAbsent(pElem, elem -> new ArrayList<PVariable>()).add(pVariable);
	}

	void addLocatedVariable(PElem pElem, PVariable pVariable)
	{
		_locatedVars.computeIfAbsent(pElem, elem -> new ArrayList<PVariable>()).add(pVariable);
	}

	void setMemberType(Node pDeclaration, IType pType)
	{
		_memberTypes.put(pDeclaration, pType);
	}
}

// Stand-in for the HAL's visitor that collects the names of the user-defined types (including
// function block types) and the functions that an element uses.
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.internal.Nodes;

import java.util.LinkedHashSet;
import java.util.Set;

public class UsedTypesAndFunctionsCollector extends DepthFirstAdapter
{
	private final Set<String> _names = new LinkedHashSet<String>();

	@Override
	public void inAUserType(AUserType pNode)
	{
		_names.add(Nodes.getText(pNode.getName()));
	}

	@Override
	public void inATypeReference(ATypeReference pNode)
	{
		_names.add(Nodes.getText(pNode.getName()));
	}

	@Override
	public void inAFunctionRef(AFunctionRef pNode)
	{
		_names.add(Nodes.getText(pNode.getFunctionName()));
	}

	@Override
	public void inAFunctionIlOperation(AFunctionIlOperation pNode)
	{
		_names.add(Nodes.getText(pNode.getFunctionName()));
	}

	@Override
	public void inAFormalFuncCallIlOperation(AFormalFuncCallIlOperation pNode)
	{
		_names.add(Nodes.getText(pNode.getFunctionName()));
	}

	/**
	 * The names as the source writes them, in the order of first use.
	 */
	public Set<String> getUsedTypesAndFunctionNames()
	{
		return _names;
	}
}

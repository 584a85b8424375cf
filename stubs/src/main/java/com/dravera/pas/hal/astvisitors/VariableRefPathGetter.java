// Stand-in for the HAL's visitor that gives the dotted path of a variable reference or
// declaration, e.g. "x", "s.elem", "arr" (or "arr[3]" with indexes).
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.internal.Nodes;

import java.util.ArrayList;
import java.util.List;

public class VariableRefPathGetter extends AnalysisAdapter
{
	private final boolean _withIndexes;
	private final boolean _withPouName;
	private String _path = "";

	/**
	 * @param pWithIndexes
	 *            whether indexed arrays keep their index text, e.g. "arr[3]"
	 * @param pWithPouName
	 *            whether the path starts with the name of the element that holds the node
	 */
	public VariableRefPathGetter(boolean pWithIndexes, boolean pWithPouName)
	{
		_withIndexes = pWithIndexes;
		_withPouName = pWithPouName;
	}

	@Override
	public void defaultCase(Node pNode)
	{
		String path = getPathOf(pNode);
		String pouName = Nodes.getName(Nodes.getElem(pNode));
		_path = path == null ? "" : _withPouName && pouName != null ? pouName + "." + path : path;
	}

	/**
	 * The path of the node visited last, "" if it has none.
	 */
	public String getPath()
	{
		return _path;
	}

	private String getPathOf(Node pNode)
	{
		if (pNode instanceof AVariableReference)
		{
			return Nodes.getText(((AVariableReference) pNode).getName());
		}
		if (pNode instanceof AArrayVariableReference)
		{
			AArrayVariableReference array = (AArrayVariableReference) pNode;
			String base = getPathOf(array.getVariableReference());
			if (!_withIndexes)
			{
				return base;
			}
			List<String> indexes = new ArrayList<String>();
			for (PExpression index : ((ASubscripts) array.getSubscripts()).getExpressions())
			{
				indexes.add(Nodes.getSourceText(index).replace(" ", ""));
			}
			return base + "[" + String.join(",", indexes) + "]";
		}
		if (pNode instanceof ASubVariableReference)
		{
			ASubVariableReference sub = (ASubVariableReference) pNode;
			return getPathOf(sub.getVariableReference()) + "." + Nodes.getText(((AStructElemRef) sub.getField()).getName());
		}
		if (pNode instanceof AStructElemRef)
		{
			return pNode.parent() instanceof ASubVariableReference ? getPathOf(pNode.parent())
					: Nodes.getText(((AStructElemRef) pNode).getName());
		}
		return Nodes.getName(pNode);
	}
}

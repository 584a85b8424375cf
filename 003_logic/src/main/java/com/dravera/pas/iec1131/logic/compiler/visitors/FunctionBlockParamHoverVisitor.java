package com.dravera.pas.iec1131.logic.compiler.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the interface of a function block or function for the editor hover: each input,
 * output and in-out section with its parameters, in declaration order. For example
 * 
 * <pre>
 * VAR_INPUT
 *   enable : BOOL
 * VAR_OUTPUT
 *   running : BOOL
 * </pre>
 */
public class FunctionBlockParamHoverVisitor extends DepthFirstAdapter {

	private static final String INDENT = "  "; //$NON-NLS-1$
	private static final String COLON = " : "; //$NON-NLS-1$

	private final PrintableTypeNameGetter _ptng;

	/** The lines of the interface. */
	private final List<String> _lines = new ArrayList<String>();

	/** Keyword of the interface section being visited, null outside such a section. */
	private String _section = null;

	public FunctionBlockParamHoverVisitor(AstController astController) {
		_ptng = new PrintableTypeNameGetter(astController);
	}

	@Override
	public void inAInputVariables(AInputVariables node) {
		startSection("VAR_INPUT"); //$NON-NLS-1$
	}

	@Override
	public void outAInputVariables(AInputVariables node) {
		_section = null;
	}

	@Override
	public void inAOutputVariables(AOutputVariables node) {
		startSection("VAR_OUTPUT"); //$NON-NLS-1$
	}

	@Override
	public void outAOutputVariables(AOutputVariables node) {
		_section = null;
	}

	@Override
	public void inAIOVariables(AIOVariables node) {
		startSection("VAR_IN_OUT"); //$NON-NLS-1$
	}

	@Override
	public void outAIOVariables(AIOVariables node) {
		_section = null;
	}

	private void startSection(String keyword) {
		_section = keyword;
		_lines.add(keyword);
	}

	/**
	 * Each variable declared in an interface section adds one line per declared name.
	 */
	@Override
	public void defaultIn(Node node) {
		if (_section != null && node instanceof PVariable) {
			PVariable variable = (PVariable) node;
			String typeName = ""; //$NON-NLS-1$
			if (variable.getType() != null) {
				variable.getType().recogniseType(_ptng);
				typeName = _ptng.getPrintableTypeName();
			}
			for (TTkIdentifier name : variable.getVarNames()) {
				_lines.add(INDENT + name.getText().trim() + COLON + typeName);
			}
		}
	}

	/**
	 * @return the interface, one line per section keyword and parameter, joined by line breaks;
	 *         empty when the block has no interface
	 */
	public String getAllParamsAsString() {
		return String.join(ICommonKeywords.EOL, _lines);
	}
}

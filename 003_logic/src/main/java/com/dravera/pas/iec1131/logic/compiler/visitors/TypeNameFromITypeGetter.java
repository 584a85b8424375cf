package com.dravera.pas.iec1131.logic.compiler.visitors;

import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives the type text of a type node in IEC 61131-3 syntax, also for types that have no name of
 * their own: an anonymous array type gives e.g. "ARRAY[1..3,0..1] OF INT", any other type its
 * printable name.
 */
public class TypeNameFromITypeGetter extends AnalysisAdapter {

	private String _typeName = null;

	@Override
	public void caseAArrayType(AArrayType node) {
		ArraySpecInitVisitor visitor = new ArraySpecInitVisitor(node.getAstControllerFor());
		node.apply(visitor);
		List<String> dimensions = new ArrayList<String>();
		for (ArraySpecInitVisitor.SubRange subRange : visitor.getSubRanges()) {
			dimensions.add(subRange.getLower() + ".." + subRange.getUpper()); //$NON-NLS-1$
		}
		_typeName = "ARRAY[" + String.join(",", dimensions) + "] OF " + getElementTypeName(node); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	private String getElementTypeName(AArrayType node) {
		IType elementType = node.getType();
		if (elementType == null) {
			// An unresolved user type is named by the array specification.
			return ((AUsertypeArraySpecification) node.getArraySpecInit().getSpecification()).getType().getName()
					.getText().trim();
		}
		if (elementType.getTypeName() != null || elementType.getNode() == null) {
			return elementType.getTypeName();
		}
		TypeNameFromITypeGetter elementGetter = new TypeNameFromITypeGetter();
		elementType.getNode().apply(elementGetter);
		return elementGetter.getTypeNameFromType();
	}

	@Override
	public void defaultCase(Node node) {
		if (node instanceof IType) {
			// e.g. "STRING" or "(red, green)" for a type without a name of its own
			PrintableTypeNameGetter ptng = new PrintableTypeNameGetter();
			((IType) node).recogniseType(ptng);
			_typeName = ptng.getPrintableTypeName();
		}
		if (_typeName == null) {
			_typeName = node.toString().trim();
		}
	}

	/**
	 * @return the type text, null before the visitor was applied
	 */
	public String getTypeNameFromType() {
		return _typeName;
	}
}

package com.dravera.pas.iec1131.logic.aspect.interfacemodel;

import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.model.Project;
import com.piz.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the interface data types of arrays with all their details.
 */
public class ArrayDataTypeUtility {

	/**
	 * @param project
	 *            the project of the type
	 * @param iType
	 *            an array type of the AST
	 * @return the array data type with the subranges of the array (e.g. "1..150") and the
	 *         interface data type of its elements; null if iType is no array type
	 */
	public static AIfaceDataType createDetailedArrayDataTypeFrom(Project project, IType iType) {
		if (!(iType instanceof AArrayType)) {
			return null;
		}
		AArrayType arrayType = (AArrayType) iType;
		ArraySpecInitVisitor visitor = new ArraySpecInitVisitor(arrayType.getAstControllerFor());
		arrayType.apply(visitor);
		List<String> dimensions = new ArrayList<String>();
		for (ArraySpecInitVisitor.SubRange subRange : visitor.getSubRanges()) {
			dimensions.add(subRange.getLower() + ".." + subRange.getUpper()); //$NON-NLS-1$
		}
		IType elementType = arrayType.getType();
		AIfaceDataType elementDataType;
		if (elementType == null) {
			// An unresolved user type is known by its name only.
			String typeName = ((AUsertypeArraySpecification) arrayType.getArraySpecInit().getSpecification()).getType()
					.getName().getText().trim();
			elementDataType = DatatypeUtilities.getDatatypeForString(typeName);
		} else {
			elementDataType = LogicUtils.getIfaceDataType(project, elementType, LogicUtils.getTypeName(elementType),
					false);
		}
		return new IfaceDataTypeArray(dimensions, elementDataType);
	}
}

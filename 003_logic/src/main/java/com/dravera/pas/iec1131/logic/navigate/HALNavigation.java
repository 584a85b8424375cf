package com.dravera.pas.iec1131.logic.navigate;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.model.Project;

/**
 * Answers questions about POUs and types from the AST that the HAL holds.
 */
public class HALNavigation {

	/** Returned by getPouType when the HAL knows no type for the POU. */
	public static final int NO_TYPE = -1;

	/**
	 * @return the value of the ProgramType of what the POU's source (or, for a library POU, the
	 *         library element) declares in the HAL's AST, NO_TYPE (-1) if the HAL has no element
	 *         for the POU
	 */
	public static int getPouType(Program program) {
		PElem elem = AccessHalUtility.getInstance().getCorrrectAstNode(program);
		if (elem == null) {
			return NO_TYPE;
		}
		if (elem instanceof AFunctionElem) {
			return ProgramType.FUNCTION.getValue();
		}
		if (elem instanceof ATypesElem) {
			return ProgramType.DATA_TYPE.getValue();
		}
		if (elem instanceof AGlobalDeclarationsElem) {
			return ProgramType.GLOBAL_VARIABLES.getValue();
		}
		// A POU element holds a program or a function block.
		final int[] type = { NO_TYPE };
		elem.apply(new DepthFirstAdapter() {
			@Override
			public void caseAProgramPou(AProgramPou node) {
				type[0] = ProgramType.PROGRAM.getValue();
			}

			@Override
			public void caseAFunctionblockPou(AFunctionblockPou node) {
				type[0] = ProgramType.FUNCTION_BLOCK.getValue();
			}
		});
		return type[0];
	}

	/**
	 * A structure is safe when each of its elements has a safe type (nested structures are
	 * checked element by element); any other type when its elementary type is safe.
	 */
	public static boolean isTypeSafe(Project project, IType type) {
		if (type == null) {
			return false;
		}
		AstController astController = AstControllerFactory.getInstance().getAstController(project);
		if (type instanceof AStructureType) {
			AStructureType structure = (AStructureType) type;
			if (structure.getStructElementDeclaration().isEmpty()) {
				return false;
			}
			for (PStructElementDeclaration element : structure.getStructElementDeclaration()) {
				ITNodeTypeGetter typeGetter = new ITNodeTypeGetter(astController);
				element.apply(typeGetter);
				IType elementType = typeGetter.getIType();
				if (elementType instanceof AStructureType) {
					if (!isTypeSafe(project, elementType)) {
						return false;
					}
				} else if (typeGetter.getElementaryIType() == null
						|| !TypeRoleChecker.getInstance().isSafe(typeGetter.getElementaryIType())) {
					return false;
				}
			}
			return true;
		}
		UserDefinedResolver resolver = new UserDefinedResolver(astController);
		type.recogniseType(resolver);
		IType elementaryType = resolver.getElementaryIType();
		return elementaryType != null && TypeRoleChecker.getInstance().isSafe(elementaryType);
	}
}

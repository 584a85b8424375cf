package com.dravera.pas.hal.iec1131parsers.extensions;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * A data type as the HAL sees it: a type node of the AST (elementary, array, structure, subrange,
 * enumerated and string types, function blocks and programs) or a type without a node, such as a
 * built-in library type.
 */
public interface IType
{
	/**
	 * Returns the node that declares this type; a type node returns itself. Null for a type that
	 * has no node in the AST (for example a type of the internal library).
	 */
	TextNode getNode();

	/**
	 * Returns the type's name (the declared name, or the keyword of an elementary type); null when
	 * the type has no name, as an anonymous array type.
	 */
	String getTypeName();

	/**
	 * Lets the recogniser visit this type: a type node applies it to itself, so the recogniser's
	 * case method for the node's class runs.
	 */
	void recogniseType(Analysis pRecogniser);
}

// Part of the HAL stand-in (the HAL has no class of this name): the type rules that the
// stand-in's visitors share - the built-in elementary types, the type of a declaring node, the
// elementary type behind a type, and the printable text of a type.
package com.dravera.pas.hal.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.iec1131parsers.IEC1131Parser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PStringType;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PUserType;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.internal.Nodes;
import com.dravera.pas.hal.internal.semantics.Declarations;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Types
{
	/** Suffixes of the node classes whose name tells an elementary type, e.g. ASafeIntVariable. */
	private static final String[] KIND_SUFFIXES = { "ExternalVariable", "Variable", "ArraySpecification",
			"SubrangeSpecInit", "SimpleType" };

	private static final Map<String, PSimpleType> ELEMENTARY_TYPES = new ConcurrentHashMap<String, PSimpleType>();
	private static final AStringType STRING = new AStringType();
	private static final AWideStringType WSTRING = new AWideStringType();

	/**
	 * The built-in type of an elementary keyword (BOOL, SAFEINT, TIME_OF_DAY, STRING, ...): a type
	 * node outside any AST, the same for all projects; null for null and for a word that names no
	 * elementary type.
	 */
	public static IType getBuiltInType(String pKeyword)
	{
		if (pKeyword == null)
		{
			return null;
		}
		String keyword = pKeyword.trim().toUpperCase(Locale.ROOT);
		if (keyword.equals("STRING"))
		{
			return STRING;
		}
		if (keyword.equals("WSTRING"))
		{
			return WSTRING;
		}
		return ELEMENTARY_TYPES.computeIfAbsent(keyword, Types::parseSimpleType);
	}

	/**
	 * The elementary type keyword that the class of a variable, external variable, array
	 * specification, subrange specification or simple type node stands for, e.g. SAFEINT for
	 * ASafeIntVariable, BOOL for AREdgeVariable; null for other nodes (user-defined, array, enum,
	 * subrange variables).
	 */
	public static String getKeyword(Node pNode)
	{
		String name = pNode.getClass().getSimpleName();
		String kind = null;
		for (String suffix : KIND_SUFFIXES)
		{
			if (name.endsWith(suffix))
			{
				kind = name.substring(1, name.length() - suffix.length());
				break;
			}
		}
		if (kind == null)
		{
			return null;
		}
		boolean safe = kind.startsWith("Safe");
		String base = safe ? kind.substring("Safe".length()) : kind;
		switch (base)
		{
		case "UserDefined":
		case "Array":
		case "Enum":
		case "Subrange":
		case "Usertype":
			return null;
		case "REdge":
		case "FEdge":
			base = "Bool";
			break;
		case "Tod":
			base = "TimeOfDay";
			break;
		case "WideString":
			base = "Wstring";
			break;
		default:
			break;
		}
		return (safe ? "SAFE" : "") + base.replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase(Locale.ROOT);
	}

	/**
	 * The type of what a node declares: of a variable, external variable, structure element (also
	 * of its user type node) or function (its return type); a type node is its own type. Null for
	 * other nodes and for names that do not resolve.
	 */
	public static IType getType(Node pNode)
	{
		if (pNode instanceof PVariable)
		{
			return ((PVariable) pNode).getType();
		}
		if (pNode instanceof PExternalVariable)
		{
			return ((PExternalVariable) pNode).getType();
		}
		if (pNode instanceof AFunctionElem)
		{
			return getType(((AFunctionElem) pNode).getFunctionVarSection());
		}
		if (pNode instanceof AFunctionVarSection)
		{
			PVariable result = ((AFunctionVarSection) pNode).getReturnVariable();
			return result == null ? null : result.getType();
		}
		if (pNode instanceof PStructElementDeclaration)
		{
			Declarations declarations = getDeclarations(pNode);
			return declarations == null ? null : declarations.getMemberType(pNode);
		}
		if (pNode instanceof PUserType && pNode.parent() instanceof PStructElementDeclaration)
		{
			return getType(pNode.parent());
		}
		if ((Object) pNode instanceof IType)
		{
			return (IType) pNode;
		}
		return null;
	}

	/**
	 * True for elementary types: simple types, strings, enumerations and subranges.
	 */
	public static boolean isElementary(IType pType)
	{
		return pType instanceof PSimpleType || pType instanceof PStringType || pType instanceof AEnumeratedType
				|| pType instanceof ASubrangeType;
	}

	/**
	 * The elementary type behind a type: the type itself when elementary, the elementary element
	 * type of an array (through arrays of arrays); null for structures, function blocks and
	 * unresolved types.
	 */
	public static IType getElementaryType(IType pType)
	{
		if (pType instanceof ASubrangeType)
		{
			return getBuiltInType(getKeyword(((ASubrangeType) pType).getSubrangeSpecInit()));
		}
		if (isElementary(pType))
		{
			return pType;
		}
		if (pType instanceof AArrayType)
		{
			return getElementaryType(((AArrayType) pType).getType());
		}
		return null;
	}

	/**
	 * The text of a type as IEC 61131-3 writes it: its name, or for an anonymous array e.g.
	 * "ARRAY[1..150] OF INT", for an unnamed string "STRING", for an anonymous enumeration
	 * "(red, green)"; null for null.
	 */
	public static String getPrintableName(IType pType)
	{
		if (pType == null)
		{
			return null;
		}
		if (pType.getTypeName() != null)
		{
			return pType.getTypeName();
		}
		if (pType instanceof AArrayType)
		{
			return getArrayDefinition((AArrayType) pType);
		}
		if (pType instanceof AWideStringType)
		{
			return "WSTRING";
		}
		if (pType instanceof AStringType)
		{
			return "STRING";
		}
		if (pType instanceof AEnumeratedType)
		{
			List<String> values = new ArrayList<String>();
			for (AEnumeratedValue value : Nodes.findAll((Node) pType, AEnumeratedValue.class))
			{
				values.add(Nodes.getText(value.getName()));
			}
			return "(" + String.join(", ", values) + ")";
		}
		return null;
	}

	/**
	 * The definition of an array type, also of a named one, e.g. "ARRAY[1..150] OF INT".
	 */
	public static String getArrayDefinition(AArrayType pArray)
	{
		List<String> dimensions = new ArrayList<String>();
		for (ArraySpecInitVisitor.SubRange subRange : ArraySpecInitVisitor.getSubRanges(pArray))
		{
			dimensions.add(subRange.getLowerText() + ".." + subRange.getUpperText());
		}
		return "ARRAY[" + String.join(",", dimensions) + "] OF " + getElementTypeName(pArray);
	}

	/**
	 * The printable name of the element type of an array; for an element type that did not resolve,
	 * the user type name of the array specification.
	 */
	public static String getElementTypeName(AArrayType pArray)
	{
		if (pArray.getType() != null)
		{
			return getPrintableName(pArray.getType());
		}
		if (pArray.getArraySpecInit().getSpecification() instanceof AUsertypeArraySpecification)
		{
			return Nodes.getText(((AUsertypeArraySpecification) pArray.getArraySpecInit().getSpecification()).getType()
					.getName());
		}
		return null;
	}

	/**
	 * The declarations of the AST that holds the node, null for a node outside any controller's
	 * current AST.
	 */
	public static Declarations getDeclarations(Node pNode)
	{
		return pNode.getAstControllerFor() instanceof AstController
				? ((AstController) pNode.getAstControllerFor()).getDeclarations() : null;
	}

	/**
	 * The simple type node of a keyword, parsed from a one-line type declaration and taken out of
	 * it; null when the keyword is no simple type.
	 */
	private static PSimpleType parseSimpleType(String pKeyword)
	{
		try
		{
			List<ASimpleTypeDecl> declarations = Nodes.findAll(
					IEC1131Parser.parse(new StringReader("TYPE Elementary : " + pKeyword + "; END_TYPE")),
					ASimpleTypeDecl.class);
			if (declarations.isEmpty())
			{
				return null;
			}
			PSimpleType type = declarations.get(0).getSimpleType();
			declarations.get(0).setSimpleType(null);
			return type;
		}
		catch (IOException e)
		{
			return null;
		}
	}
}

/*
 * Exercises the parser on in-memory IEC 61131-3 text: each test feeds a StringReader to
 * IEC1131Parser.parse or parseSfc, walks the returned tree by casting to concrete node classes,
 * and asserts node kinds, counts and 1-based positions. The two helpers reach the top-level
 * elements and a POU's code body, so a failing cast in them fails a test just as an assertion
 * does. The tests share no state.
 */
package com.dravera.pas.hal.iec1131parsers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.dravera.pas.hal.iec1131parsers.node.*;

class IEC1131ParserTest
{
	/**
	 * Assumes the aspect is an AAspect; the elements come in text order.
	 */
	private static List<PElem> elems(Start pStart)
	{
		return ((AAspect) pStart.getPAspect()).getElems();
	}

	/**
	 * Treats any POU that is not a program as a function block and takes its last section, which
	 * must be a code section; another POU kind or a trailing non-code section throws
	 * ClassCastException.
	 */
	private static PBody body(PElem pElem)
	{
		List<PSection> sections = ((APouElem) pElem).getPou() instanceof AProgramPou
				? ((AProgramPou) ((APouElem) pElem).getPou()).getSections()
				: ((AFunctionblockPou) ((APouElem) pElem).getPou()).getSections();
		return ((ACodeSection) sections.get(sections.size() - 1)).getBody();
	}

	@Test
	void parsesTypesPousAndEveryBodyKindWithPositions() throws IOException
	{
		// Five elements, one per body kind: a type block, a function block in IL, and programs in
		// ST, LD and SFC.
		String text = "TYPE\n  Pt : STRUCT x : INT; a : ARRAY[1..4] OF BOOL; END_STRUCT;\nEND_TYPE\n"
				+ "FUNCTION_BLOCK Fb\n  VAR_INPUT i AT %I* : BOOL; END_VAR\n  LD i\n  ST q\nEND_FUNCTION_BLOCK\n"
				+ "PROGRAM Count\n  VAR n : INT := 1; p : Pt; END_VAR\n  IF n > 0 THEN p.x := n + 1; END_IF; CASE n OF 1: n := 2; Mode#Off, Auto: n := 0; END_CASE;\nEND_PROGRAM\n"
				+ "PROGRAM Lamp\n  |== |- 1; -| |- 2 (1) : a; -( )- 3 (2) : b; ==|\nEND_PROGRAM\n"
				+ "PROGRAM Sfc\n  INITIAL_STEP s0 : END_STEP\n  TRANSITION FROM s0 TO s1 := go; END_TRANSITION\nEND_PROGRAM\n";
		List<PElem> elems = elems(IEC1131Parser.parse(new StringReader(text)));

		assertEquals(5, elems.size());
		AStructureType pt = (AStructureType) ((AStructureTypeDecl) ((ATypeBlock) ((ATypesElem) elems.get(0)).getTypeBlock()).getTypeDecls().get(0)).getStructureType();
		assertEquals("Pt", pt.getTypeName());
		AArrayStructElementDeclaration a = (AArrayStructElementDeclaration) pt.getStructElementDeclaration().get(1);
		assertEquals("1", a.getArrayType().getArraySpecInit().getSpecification().getSubranges().get(0).getLowerBound().toString().trim());
		assertInstanceOf(AIlInstructionsBody.class, body(elems.get(1)));
		assertInstanceOf(AStatementsBody.class, body(elems.get(2)));
		assertInstanceOf(ALDDiagramBody.class, body(elems.get(3)));
		assertInstanceOf(ASfcDiagramBody.class, body(elems.get(4)));

		AFunctionblockPou fb = (AFunctionblockPou) ((APouElem) elems.get(1)).getPou();
		PVariable input = ((AInputVariables) ((AVarSection) fb.getSections().get(0)).getVariables()).getVariables().get(0);
		assertInstanceOf(AInputLocationPrefix.class, input.getLocationPrefix());
		TTkIdentifier name = input.getVarNames().get(0);
		assertEquals(5, name.getLine());
		assertEquals(13, name.getPos());
		assertEquals(14, name.getPosEnd());
		// a production node spans its first to its last token: "i AT %I*"
		assertEquals(5, input.getLine());
		assertEquals(13, input.getPos());
		// "%I*" takes columns 18 to 20, so the end column just past it is 21.
		assertEquals(21, input.getPosEnd());

		AIfStatement ifStatement = (AIfStatement) ((AStatementsBody) body(elems.get(2))).getStatements().get(0);
		assertInstanceOf(ASubVariableReference.class, ((AAssignmentStatement) ((AIfPart) ifStatement.getIfPart()).getStatements().get(0)).getVariableReference());
		assertEquals(11, ifStatement.getLine());
		// enumerated values as case labels: a case element's statements end at the next label
		ACaseStatement caseStatement = (ACaseStatement) ((AStatementsBody) body(elems.get(2))).getStatements().get(1);
		assertEquals(1, ((ACaseElement) caseStatement.getCaseElements().get(0)).getStatements().size());
		// Index 1 is the bare "Auto" after "Mode#Off", which must still parse as an enumerated
		// case condition.
		assertInstanceOf(AEnumCaseCondition.class, ((ACaseElement) caseStatement.getCaseElements().get(1)).getCaseConditions().get(1));
	}

	@Test
	void sfcParserSkipsCommentsAndPragmas() throws IOException
	{
		String text = "PROGRAM Seq (* comment *)\n  INITIAL_STEP s0 : ACTION run; END_STEP {pragma}\n"
				+ "  TRANSITION t FROM s0 TO (s1, s2) := x >= 3; END_TRANSITION\n  -<< FROM t TO (s1, s2);\n  JMP s0;\nEND_PROGRAM";
		List<PElem> elems = elems(IEC1131Parser.parseSfc(new StringReader(text)));

		assertEquals(1, elems.size());
		List<PSfcNode> nodes = ((ASfcDiagramBody) body(elems.get(0))).getSfcNodes();
		// Step, transition, divergence "-<<" and jump, in text order.
		assertEquals(4, nodes.size());
		AStepSfcNode step = (AStepSfcNode) nodes.get(0);
		assertEquals("s0", step.getName().getText());
		assertInstanceOf(AVariableSfcAction.class, step.getSfcActions().get(0));
		ATransitionSfcNode transition = (ATransitionSfcNode) nodes.get(1);
		assertEquals(2, transition.getTo().size());
		assertInstanceOf(AGTEExpression.class, transition.getCondition());
		assertInstanceOf(ADivergentSfcNode.class, nodes.get(2));
		assertInstanceOf(AJumpSfcNode.class, nodes.get(3));
	}

	@Test
	void syntaxErrorBecomesErrorNodeAndTheNextPouStillParses() throws IOException
	{
		// "Bad" fails at its second ":=", "Odd" holds an unknown character, and "Good" is valid.
		String text = "PROGRAM Bad\n  x := := 1;\nEND_PROGRAM\nPROGRAM Odd ? END_PROGRAM\nPROGRAM Good\n  y := 2;\nEND_PROGRAM\n";
		List<PElem> elems = elems(IEC1131Parser.parse(new StringReader(text)));

		assertEquals(3, elems.size());
		ATextSyntaxError error = (ATextSyntaxError) ((AUnrecognisedElem) elems.get(0)).getSyntaxError();
		assertEquals(1, error.getLine());
		assertEquals(1, error.getPos());
		assertTrue(error.getErrors().get(0).getMessage().startsWith("[2,8]"));
		// A null code marks the error as the parser's own, not one of the HAL's checks.
		assertNull(error.getErrors().get(0).getCode());
		// a character no token knows is a lexical-error token, not an exception
		assertInstanceOf(AUnrecognisedElem.class, elems.get(1));
		assertEquals("Good", ((AProgramPou) ((APouElem) elems.get(2)).getPou()).getName().getText());
	}
}

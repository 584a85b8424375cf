// Stand-in for the HAL's visitor that gives the subranges of an array type (applied to the array
// type, its specification with initialisation, or its specification): one per dimension, with the
// values of its bounds.
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.internal.Nodes;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class ArraySpecInitVisitor extends AnalysisAdapter
{
	/**
	 * One dimension of an array: its inclusive bounds.
	 */
	public static class SubRange
	{
		private final PSubrange _subrange;
		private final BigInteger _lower;
		private final BigInteger _upper;

		SubRange(PSubrange pSubrange)
		{
			_subrange = pSubrange;
			_lower = getValue(pSubrange.getLowerBound());
			_upper = getValue(pSubrange.getUpperBound());
		}

		/**
		 * The lower bound, null if it is no integer literal.
		 */
		public BigInteger getLower()
		{
			return _lower;
		}

		/**
		 * The upper bound, null if it is no integer literal.
		 */
		public BigInteger getUpper()
		{
			return _upper;
		}

		/**
		 * The lower bound as the source states it.
		 */
		public String getLowerText()
		{
			return _lower != null ? _lower.toString() : Nodes.getSourceText(_subrange.getLowerBound());
		}

		/**
		 * The upper bound as the source states it.
		 */
		public String getUpperText()
		{
			return _upper != null ? _upper.toString() : Nodes.getSourceText(_subrange.getUpperBound());
		}

		private static BigInteger getValue(Node pBound)
		{
			LiteralValueGetter getter = new LiteralValueGetter();
			pBound.apply(getter);
			return getter.getLiteralNumericValue();
		}
	}

	private List<SubRange> _subRanges = new ArrayList<SubRange>();

	/**
	 * @param pController
	 *            the controller of the AST; bounds are literals, so it is not read
	 */
	public ArraySpecInitVisitor(IAstController pController)
	{
	}

	@Override
	public void defaultCase(Node pNode)
	{
		if (pNode instanceof AArrayType)
		{
			_subRanges = getSubRanges((AArrayType) pNode);
		}
		else if (pNode instanceof PArraySpecInit)
		{
			_subRanges = getSubRanges(((PArraySpecInit) pNode).getSpecification());
		}
		else if (pNode instanceof PArraySpecification)
		{
			_subRanges = getSubRanges((PArraySpecification) pNode);
		}
	}

	/**
	 * The dimensions of the array visited last, in declaration order.
	 */
	public List<SubRange> getSubRanges()
	{
		return _subRanges;
	}

	/**
	 * The dimensions of an array type, in declaration order.
	 */
	public static List<SubRange> getSubRanges(AArrayType pArray)
	{
		return getSubRanges(pArray.getArraySpecInit().getSpecification());
	}

	private static List<SubRange> getSubRanges(PArraySpecification pSpecification)
	{
		List<SubRange> subRanges = new ArrayList<SubRange>();
		for (PSubrange subrange : pSpecification.getSubranges())
		{
			subRanges.add(new SubRange(subrange));
		}
		return subRanges;
	}
}

// Stand-in for the HAL's visitor that gives the value of an integer literal expression, e.g. the
// bound of an array subrange: 5, -5, INT#5, 16#FF, 2#1010.
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PNumericLiteral;
import com.dravera.pas.hal.internal.Nodes;

import java.math.BigInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LiteralValueGetter extends DepthFirstAdapter
{
	/** Sign, base and digits of an integer literal once its type prefix (INT#) is taken off. */
	private static final Pattern INTEGER = Pattern.compile("([+-]?)(?:(2|8|16)#)?([0-9A-Fa-f]+)");

	private BigInteger _value = null;

	public void reset()
	{
		_value = null;
	}

	@Override
	public void caseAUnaryNegateExpression(AUnaryNegateExpression pNode)
	{
		pNode.getExpression().apply(this);
		_value = _value == null ? null : _value.negate();
	}

	@Override
	public void defaultIn(Node pNode)
	{
		if (pNode instanceof PNumericLiteral)
		{
			_value = parse(Nodes.getSourceText(pNode));
		}
	}

	/**
	 * The value of the integer literal visited last, null if none was visited or it is no integer.
	 */
	public BigInteger getLiteralNumericValue()
	{
		return _value;
	}

	/**
	 * The value of an integer literal text, null if the text is none.
	 */
	static BigInteger parse(String pText)
	{
		String text = pText.replace(" ", "").replace("_", "");
		if (!text.isEmpty() && Character.isLetter(text.charAt(0)) && text.contains("#"))
		{
			text = text.substring(text.indexOf('#') + 1);
		}
		Matcher matcher = INTEGER.matcher(text);
		if (!matcher.matches() || matcher.group(2) == null && !matcher.group(3).matches("\\d+"))
		{
			return null;
		}
		BigInteger value = new BigInteger(matcher.group(3), matcher.group(2) == null ? 10 : Integer.parseInt(matcher
				.group(2)));
		return matcher.group(1).equals("-") ? value.negate() : value;
	}
}

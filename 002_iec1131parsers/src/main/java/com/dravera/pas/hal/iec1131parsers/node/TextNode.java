package com.dravera.pas.hal.iec1131parsers.node;

import java.util.ArrayList;
import java.util.List;

import com.dravera.pas.hal.iec1131parsers.extensions.TextError;

/**
 * Base of every production node and of every token: a node that stands for a piece of the
 * parsed text. Lines and columns count from 1 like the lexer's. A token's position is its own; a
 * production node gets line and column of its first token and, as end column, the column just past
 * its last token (on that token's line). The parser sets them after parsing; a node without any
 * token keeps what was set on it (the parser sets a syntax-error node to the span of the text it
 * could not parse).
 */
public abstract class TextNode extends Node
{
	private int _line;
	private int _pos;
	private int _posEnd;
	private List<TextError> _errors;
	private String _id;

	public int getLine()
	{
		return _line;
	}

	public void setLine(int pLine)
	{
		_line = pLine;
	}

	public int getPos()
	{
		return _pos;
	}

	public void setPos(int pPos)
	{
		_pos = pPos;
	}

	/** Returns the column just past the node's last character. */
	public int getPosEnd()
	{
		return _posEnd;
	}

	public void setPosEnd(int pPosEnd)
	{
		_posEnd = pPosEnd;
	}

	/** Returns the errors attached to this node, null when there are none. */
	public List<TextError> getErrors()
	{
		return _errors;
	}

	public void addError(TextError pError)
	{
		if (_errors == null)
		{
			_errors = new ArrayList<TextError>();
		}
		_errors.add(pError);
	}

	/** Returns the id the HAL gave this node (the id of a POU's element), null when none. */
	public String getId()
	{
		return _id;
	}

	public void setId(String pId)
	{
		_id = pId;
	}
}

package com.dravera.pas.iec1131.logic.projectsize;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.Token;

/**
 * Counts the lines of code of the element it is applied to: the lines from its first to its last
 * token, the blank and comment lines between them included.
 */
public class PouNumOfLinesInfoGetter extends DepthFirstAdapter {

	private int _firstLine = Integer.MAX_VALUE;
	private int _lastLine = 0;

	@Override
	public void defaultCase(Node node) {
		if (node instanceof Token) {
			_firstLine = Math.min(_firstLine, ((Token) node).getLine());
			_lastLine = Math.max(_lastLine, ((Token) node).getLine());
		}
	}

	/**
	 * @return the number of lines, 0 for an element without tokens
	 */
	public int getNumberOfLines() {
		return _lastLine < _firstLine ? 0 : _lastLine - _firstLine + 1;
	}
}

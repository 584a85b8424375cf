package com.dravera.pas.hal.iec1131parsers;

import java.io.IOException;
import java.io.PushbackReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.lexer.LexerException;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.TTkComment;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndFb;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndFunction;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndProgram;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndType;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndVar;
import com.dravera.pas.hal.iec1131parsers.node.TTkEol;
import com.dravera.pas.hal.iec1131parsers.node.TTkIgnore;
import com.dravera.pas.hal.iec1131parsers.node.TTkPragma;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartFb;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartFunction;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartProgram;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartType;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarGlobal;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.hal.iec1131parsers.parser.Parser;
import com.dravera.pas.hal.iec1131parsers.parser.ParserException;

/**
 * Parses IEC 61131-3 text with the main grammar, or SFC bodies with the SFC grammar, into one tree
 * Start - AAspect - PElem list. The text is cut into its top-level elements (TYPE ... END_TYPE,
 * PROGRAM, FUNCTION_BLOCK and FUNCTION up to their end keyword, VAR_GLOBAL ... END_VAR, and any text
 * between them), each parsed on its own: an element the grammar cannot parse becomes an
 * AUnrecognisedElem holding an ATextSyntaxError that carries the parser's message as a TextError,
 * and the other elements are kept. Afterwards every text node gets its positions (see TextNode).
 */
public final class IEC1131Parser
{
	private IEC1131Parser()
	{
	}

	/** Parses text with the main grammar (types, POUs, functions, globals; ST, IL, LD and SFC bodies). */
	public static Start parse(Reader pReader) throws IOException
	{
		List<Token> tokens = new ArrayList<Token>();
		Lexer lexer = new Lexer(new PushbackReader(pReader, 1024));
		try
		{
			Token token;
			do
			{
				token = lexer.next();
				tokens.add(token);
			}
			while (!(token instanceof EOF));
		}
		catch (LexerException e)
		{
			throw new IOException(e.getMessage(), e);
		}
		return build(tokens, pChunk -> {
			try
			{
				return new Parser(new TokenListLexer(pChunk)).parse();
			}
			catch (ParserException e)
			{
				throw new SyntaxException(e.getMessage());
			}
			catch (LexerException | IOException e)
			{
				throw new IllegalStateException(e);
			}
		});
	}

	/** Parses PROGRAM or FUNCTION_BLOCK bodies made of SFC steps and transitions with the SFC grammar. */
	public static Start parseSfc(Reader pReader) throws IOException
	{
		List<Token> tokens = new ArrayList<Token>();
		com.dravera.pas.hal.iec1131parsers.sfc.lexer.Lexer lexer =
				new com.dravera.pas.hal.iec1131parsers.sfc.lexer.Lexer(new PushbackReader(pReader, 1024));
		try
		{
			Token token;
			do
			{
				token = lexer.next();
				tokens.add(token);
			}
			while (!(token instanceof EOF));
		}
		catch (com.dravera.pas.hal.iec1131parsers.sfc.lexer.LexerException e)
		{
			throw new IOException(e.getMessage(), e);
		}
		return build(tokens, pChunk -> {
			try
			{
				return new com.dravera.pas.hal.iec1131parsers.sfc.parser.Parser(new SfcTokenListLexer(pChunk)).parse();
			}
			catch (com.dravera.pas.hal.iec1131parsers.sfc.parser.ParserException e)
			{
				throw new SyntaxException(e.getMessage());
			}
			catch (com.dravera.pas.hal.iec1131parsers.sfc.lexer.LexerException | IOException e)
			{
				throw new IllegalStateException(e);
			}
		});
	}

	private static Start build(List<Token> pTokens, ChunkParser pParser)
	{
		List<PElem> elems = new ArrayList<PElem>();
		int index = 0;
		EOF eof = (EOF) pTokens.get(pTokens.size() - 1);
		while (index < pTokens.size() - 1)
		{
			int end = chunkEnd(pTokens, index);
			List<Token> chunk = new ArrayList<Token>(pTokens.subList(index, end));
			Token first = firstSignificant(chunk);
			if (first != null)
			{
				Token last = chunk.get(chunk.size() - 1);
				chunk.add(new EOF(last.getLine(), last.getPos()));
				try
				{
					elems.addAll(((AAspect) pParser.parse(chunk).getPAspect()).getElems());
				}
				catch (SyntaxException e)
				{
					elems.add(unrecognised(first, lastSignificant(chunk), e.getMessage()));
				}
			}
			index = end;
		}
		Start start = new Start(new AAspect(elems), eof);
		start.apply(new PositionSetter());
		return start;
	}

	/** Returns the index just past the top-level element that starts at pStart. */
	private static int chunkEnd(List<Token> pTokens, int pStart)
	{
		int index = pStart;
		while (index < pTokens.size() - 1 && isIgnored(pTokens.get(index)))
		{
			index++;
		}
		Token first = pTokens.get(index);
		Class<? extends Token> endClass = endOf(first);
		boolean inPou = endClass != null && !(first instanceof TTkStartType) && !(first instanceof TTkVarGlobal);
		for (int i = index + (endClass != null ? 1 : 0); i < pTokens.size() - 1; i++)
		{
			Token token = pTokens.get(i);
			if (endClass != null && endClass.isInstance(token))
			{
				return i + 1;
			}
			if (endOf(token) != null && (!inPou || !(token instanceof TTkVarGlobal)))
			{
				return i;
			}
		}
		return pTokens.size() - 1;
	}

	/** Returns the class of the keyword that ends an element started by pToken, null if pToken starts none. */
	private static Class<? extends Token> endOf(Token pToken)
	{
		if (pToken instanceof TTkStartProgram)
		{
			return TTkEndProgram.class;
		}
		if (pToken instanceof TTkStartFb)
		{
			return TTkEndFb.class;
		}
		if (pToken instanceof TTkStartFunction)
		{
			return TTkEndFunction.class;
		}
		if (pToken instanceof TTkStartType)
		{
			return TTkEndType.class;
		}
		if (pToken instanceof TTkVarGlobal)
		{
			return TTkEndVar.class;
		}
		return null;
	}

	private static boolean isIgnored(Token pToken)
	{
		return pToken instanceof TTkIgnore || pToken instanceof TTkEol || pToken instanceof TTkComment
				|| pToken instanceof TTkPragma;
	}

	private static Token firstSignificant(List<Token> pChunk)
	{
		for (Token token : pChunk)
		{
			if (!isIgnored(token))
			{
				return token;
			}
		}
		return null;
	}

	private static Token lastSignificant(List<Token> pChunk)
	{
		for (int i = pChunk.size() - 1; i >= 0; i--)
		{
			if (!isIgnored(pChunk.get(i)) && !(pChunk.get(i) instanceof EOF))
			{
				return pChunk.get(i);
			}
		}
		return null;
	}

	/** An element that did not parse: its syntax error spans the element's text and carries the message. */
	private static AUnrecognisedElem unrecognised(Token pFirst, Token pLast, String pMessage)
	{
		ATextSyntaxError error = new ATextSyntaxError();
		error.addError(new TextError(null, pMessage));
		AUnrecognisedElem elem = new AUnrecognisedElem(error);
		for (TextNode node : new TextNode[] { error, elem })
		{
			node.setLine(pFirst.getLine());
			node.setPos(pFirst.getPos());
			node.setPosEnd(pLast.getPos() + pLast.getText().length());
		}
		return elem;
	}

	private interface ChunkParser
	{
		Start parse(List<Token> pChunk) throws SyntaxException;
	}

	private static final class SyntaxException extends Exception
	{
		private static final long serialVersionUID = 1L;

		SyntaxException(String pMessage)
		{
			super(pMessage);
		}
	}

	/** Feeds the main parser from a list of tokens that ends with EOF. */
	private static final class TokenListLexer extends Lexer
	{
		private final List<Token> _tokens;
		private int _index;

		TokenListLexer(List<Token> pTokens)
		{
			super(new PushbackReader(new StringReader("")));
			_tokens = pTokens;
		}

		@Override
		public Token peek()
		{
			return _tokens.get(_index);
		}

		@Override
		public Token next()
		{
			return _tokens.get(_index++);
		}
	}

	/** Feeds the SFC parser from a list of tokens that ends with EOF. */
	private static final class SfcTokenListLexer extends com.dravera.pas.hal.iec1131parsers.sfc.lexer.Lexer
	{
		private final List<Token> _tokens;
		private int _index;

		SfcTokenListLexer(List<Token> pTokens)
		{
			super(new PushbackReader(new StringReader("")));
			_tokens = pTokens;
		}

		@Override
		public Token peek()
		{
			return _tokens.get(_index);
		}

		@Override
		public Token next()
		{
			return _tokens.get(_index++);
		}
	}

	/**
	 * Gives each token its end column and each production node the line and column of its first
	 * token and the end column of its last token.
	 */
	private static final class PositionSetter extends DepthFirstAdapter
	{
		private final List<Token> _tokens = new ArrayList<Token>();
		private final List<Integer> _starts = new ArrayList<Integer>();

		@Override
		public void defaultIn(Node pNode)
		{
			_starts.add(_tokens.size());
		}

		@Override
		public void defaultOut(Node pNode)
		{
			int start = _starts.remove(_starts.size() - 1);
			if (pNode instanceof TextNode && _tokens.size() > start)
			{
				TextNode node = (TextNode) pNode;
				Token first = _tokens.get(start);
				Token last = _tokens.get(_tokens.size() - 1);
				node.setLine(first.getLine());
				node.setPos(first.getPos());
				node.setPosEnd(last.getPosEnd());
			}
		}

		@Override
		public void defaultCase(Node pNode)
		{
			Token token = (Token) pNode;
			token.setPosEnd(token.getPos() + token.getText().length());
			_tokens.add(token);
		}
	}
}

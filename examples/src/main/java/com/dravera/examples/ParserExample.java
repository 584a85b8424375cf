package com.dravera.examples;

import com.dravera.pas.hal.iec1131parsers.IEC1131Parser;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.Token;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Does the HAL's part for the parsers: parses a file and prints the tree, one node a line
 * (indented by depth) with its class, a token's text and line:column.
 *
 * <pre>
 * main &lt;file&gt;   parses with the main parser (types, POUs, functions, globals; ST, IL, LD, SFC)
 * sfc &lt;file&gt;    parses PROGRAM / FUNCTION_BLOCK bodies of SFC with the SFC parser
 * </pre>
 */
public class ParserExample {

  public static void main(String[] pArgs) throws IOException {
    if (pArgs.length != 2 || !("main".equals(pArgs[0]) || "sfc".equals(pArgs[0]))) {
      System.out.println("usage: main <file> | sfc <file>");
      return;
    }
    try (Reader reader = new FileReader(pArgs[1])) {
      Start start = "main".equals(pArgs[0]) ? IEC1131Parser.parse(reader) : IEC1131Parser.parseSfc(reader);
      start.apply(new DepthFirstAdapter() {
        private int _depth;

        @Override
        public void defaultIn(Node pNode) {
          print(pNode);
          _depth++;
        }

        @Override
        public void defaultOut(Node pNode) {
          _depth--;
        }

        @Override
        public void defaultCase(Node pNode) {
          print(pNode);
        }

        private void print(Node pNode) {
          StringBuilder line = new StringBuilder("  ".repeat(_depth)).append(pNode.getClass().getSimpleName());
          if (pNode instanceof Token)
            line.append(" '").append(((Token) pNode).getText()).append('\'');
          if (pNode instanceof TextNode) {
            TextNode node = (TextNode) pNode;
            line.append(' ').append(node.getLine()).append(':').append(node.getPos());
            if (node.getErrors() != null)
              for (TextError error : node.getErrors())
                line.append("  error: ").append(error.getMessage());
          }
          System.out.println(line);
        }
      });
    }
  }
}

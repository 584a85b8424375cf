package com.dravera.examples;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.generic.LoopSelector;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.DocumentXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.SspXmlReader;

import java.io.File;
import java.util.List;

/**
 * Does the compiler's part for the safety loop:
 *
 * <pre>
 * loop &lt;modelId&gt; &lt;version&gt; &lt;format&gt; &lt;xmlSource&gt; &lt;compiledFile&gt; [channel, default 1]
 *     picks the loop by its descriptor, checks the compiled file and prints OK or the difference
 * document &lt;sspDocument.xml&gt; &lt;channel&gt;
 *     prints the entries of SspXmlReader and of DocumentXmlReader for the channel, or each one's error
 * </pre>
 */
public class SafetyloopExample {

  public static void main(String[] pArgs) throws SafetyloopException {
    if (pArgs.length >= 6 && "loop".equals(pArgs[0])) {
      int channel = pArgs.length > 6 ? Integer.parseInt(pArgs[6]) : 1;
      try {
        LoopSelector.run(pArgs[1], pArgs[2], pArgs[3], channel, new File(pArgs[4]), new File(pArgs[5]));
        System.out.println("OK");
      } catch (SafetyloopException e) {
        System.out.println(e.getMessage());
      }
    } else if (pArgs.length == 3 && "document".equals(pArgs[0])) {
      int channel = Integer.parseInt(pArgs[2]);
      // each reader's entries or its error, one after the other
      try {
        print("SspXmlReader", new SspXmlReader(channel).parse(new File(pArgs[1])));
      } catch (SafetyloopException e) {
        System.out.println("SspXmlReader: " + e.getMessage());
      }
      try {
        print("DocumentXmlReader", new DocumentXmlReader(channel).parse(new File(pArgs[1])));
      } catch (SafetyloopException e) {
        System.out.println("DocumentXmlReader: " + e.getMessage());
      }
    } else {
      System.out.println("usage: loop <modelId> <version> <format> <xmlSource> <compiledFile> [channel]");
      System.out.println("       document <sspDocument.xml> <channel>");
    }
  }

  private static void print(String pReader, List pEntries) {
    System.out.println(pReader + " (" + pEntries.size() + " entries):");
    for (Object entry : pEntries)
      System.out.println("  " + entry);
  }
}

package com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

/**
 * Reads XML with the JDK's SAX parser and hands each tag's start, text and end to the TagHandler
 * registered under the tag name. Tags without a handler are passed over (their children are still
 * read). Reading has finished when readString or readFile returns.
 */
public abstract class AbstractXmlReader {

  /**
   * Called afresh at the start of every read, so each read fills new objects. Keys are tag names,
   * values TagHandlers.
   */
  protected abstract Map createHandlerMap();

  public void readString(String pString) throws SafetyloopException {
    read(new InputSource(new StringReader(pString)), "XML string");
  }

  public void readFile(File pFile) throws SafetyloopException {
    read(new InputSource(pFile.toURI().toString()), pFile.getPath());
  }

  private void read(InputSource pSource, String pName) throws SafetyloopException {
    Map handlerMap = createHandlerMap();
    try {
      SAXParserFactory.newInstance().newSAXParser().parse(pSource, new Dispatcher(handlerMap));
    } catch (SAXException e) {
      throw new SafetyloopException("Malformed XML in " + pName + ": " + e.getMessage(), e);
    } catch (IOException e) {
      throw new SafetyloopException("Cannot read " + pName + ": " + e.getMessage(), e);
    } catch (ParserConfigurationException e) {
      throw new SafetyloopException("No XML parser: " + e.getMessage(), e);
    }
  }

  /**
   * Keeps the open tags and their text, and calls the handler of each tag.
   */
  private static class Dispatcher extends DefaultHandler {

    private Map handlerMap;
    private Deque<String> tags = new ArrayDeque<String>();
    private Deque<StringBuilder> texts = new ArrayDeque<StringBuilder>();

    Dispatcher(Map pHandlerMap) {
      this.handlerMap = pHandlerMap;
    }

    @Override
    public void startElement(String pUri, String pLocalName, String pName, Attributes pAttributes) throws SAXException {
      String parent = tags.peek();
      tags.push(pName);
      texts.push(new StringBuilder());

      TagHandler handler = (TagHandler) handlerMap.get(pName);
      if (handler != null)
        handler.start(pName, parent, pAttributes);
    }

    @Override
    public void characters(char[] pChars, int pStart, int pLength) {
      if (!texts.isEmpty())
        texts.peek().append(pChars, pStart, pLength);
    }

    @Override
    public void endElement(String pUri, String pLocalName, String pName) throws SAXException {
      tags.pop();
      String parent = tags.peek();
      String text = texts.pop().toString().trim();

      TagHandler handler = (TagHandler) handlerMap.get(pName);
      if (handler == null)
        return;
      if (text.length() > 0)
        handler.text(pName, parent, text);
      handler.end(pName, parent);
    }
  }
}

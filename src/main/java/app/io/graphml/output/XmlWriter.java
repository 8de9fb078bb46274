/*
 * Wraps the JDK stream writer and turns each XMLStreamException into a GraphMLWriteException, so
 * callers handle one checked type.
 */
package app.io.graphml.output;

import java.io.Writer;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes XML through the JDK's stream writer; each namespace is declared where it is first used.
 */
public class XmlWriter {
  private final XMLStreamWriter out;

  public XmlWriter(Writer target) throws GraphMLWriteException {
    XMLOutputFactory factory = XMLOutputFactory.newInstance();
    // With repairing on, the writer declares a namespace itself when an element uses it, so
    // callers pass only the namespace URI.
    factory.setProperty(XMLOutputFactory.IS_REPAIRING_NAMESPACES, Boolean.TRUE);
    try {
      out = factory.createXMLStreamWriter(target);
    } catch (XMLStreamException e) {
      throw new GraphMLWriteException(e);
    }
  }

  public void writeStartElement(String name, String namespace) throws GraphMLWriteException {
    try {
      // The empty prefix makes the given namespace the default one for this element.
      out.writeStartElement("", name, namespace);
    } catch (XMLStreamException e) {
      throw new GraphMLWriteException(e);
    }
  }

  public void writeAttribute(String name, String value) throws GraphMLWriteException {
    try {
      out.writeAttribute(name, value);
    } catch (XMLStreamException e) {
      throw new GraphMLWriteException(e);
    }
  }

  public void writeAttribute(String name, double value) throws GraphMLWriteException {
    // Double.toString gives text such as 1.5 or 1.0E10.
    writeAttribute(name, Double.toString(value));
  }

  /** Ends the element and flushes, so the target holds all that is written. */
  public void writeEndElement() throws GraphMLWriteException {
    try {
      out.writeEndElement();
      out.flush();
    } catch (XMLStreamException e) {
      throw new GraphMLWriteException(e);
    }
  }
}

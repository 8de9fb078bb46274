/*
 * Round-trips ScaledPortLocation values through NodeScaledPortLocationSerializer. write renders a
 * value into an XmlWriter inside a Geometry element, and readChildren reads a namespace-aware DOM
 * element back into a DeserializationEvent's result. The second test fixes the exact
 * GraphMLParseException messages for bad input, and checks that other parents and other items are
 * left alone.
 */
package app.routing;

import app.io.graphml.input.DeserializationEvent;
import app.io.graphml.input.GraphMLParseException;
import app.io.graphml.output.SerializationEvent;
import app.io.graphml.output.XmlWriter;

import java.io.StringReader;
import java.io.StringWriter;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import static org.junit.Assert.*;

public class NodeScaledPortLocationSerializerTest {
  static final String NS = "http://www.graphml.example/xml/graphml";
  final NodeScaledPortLocationSerializer s = new NodeScaledPortLocationSerializer();

  /**
   * DocumentBuilderFactory is not namespace aware by default; without this setting the parsed
   * elements would carry no namespace URI to match.
   */
  static Element parse(String xml) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    return f.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
  }

  /**
   * Returns whatever result readChildren left on the event, which is null when it recognised
   * nothing.
   */
  Object read(String xml) throws Exception {
    DeserializationEvent e = new DeserializationEvent(parse(xml), null);
    s.readChildren(e);
    return e.getResult();
  }

  @Test
  public void writesALocationAndReadsItBackFromAGeometryElement() throws Exception {
    PortLocationModel model = new PortLocationModel();
    // Policy 3 is expected to be written as the name POLICY_BOUNDARY_CENTER and to read back as 3.
    model.setPolicy((byte) 3);
    StringWriter out = new StringWriter();
    XmlWriter w = new XmlWriter(out);
    w.writeStartElement("Geometry", NS);
    SerializationEvent e = new SerializationEvent(new ScaledPortLocation(model, 0.5, 1), w, null);
    s.write(e);
    w.writeEndElement();
    assertTrue(e.isHandled());
    // The ratios are written as decimals, so the 1 passed for ratioY appears as 1.0.
    assertTrue(out.toString(), out.toString().contains("portLocationPolicy=\"POLICY_BOUNDARY_CENTER\" ratioX=\"0.5\" ratioY=\"1.0\""));

    ScaledPortLocation p = (ScaledPortLocation) read(out.toString());
    assertEquals(3, p.model.getPolicy());
    assertEquals(0.5, p.ratioX, 0);
    assertEquals(1, p.ratioY, 0);
  }

  @Test
  public void reportsBadElementsAndLeavesOtherItemsAlone() throws Exception {
    String geometry = "<Geometry xmlns=\"" + NS + "\"><NodeScaledPortLocationModel ";
    try {
      read(geometry + "ratioX=\"0.5\"/></Geometry>");
      fail();
    } catch (GraphMLParseException e) {
      assertEquals("Missing attribute ratioY for element NodeScaledPortLocationModel.", e.getMessage());
    }
    try {
      read(geometry + "portLocationPolicy=\"x\" ratioX=\"0\" ratioY=\"0\"/></Geometry>");
      fail();
    } catch (GraphMLParseException e) {
      // The message shows the value upper-cased, from x to X.
      assertEquals("Unsupported portLocationPolicy value: X", e.getMessage());
    }
    // Under a parent other than Geometry, the same child gives a null result rather than an
    // exception.
    assertNull(read("<Other xmlns=\"" + NS + "\"><NodeScaledPortLocationModel ratioX=\"0\" ratioY=\"0\"/></Other>"));

    StringWriter out = new StringWriter();
    // A plain string item must leave the event unhandled and write nothing.
    SerializationEvent e = new SerializationEvent("item", new XmlWriter(out), null);
    s.write(e);
    assertFalse(e.isHandled());
    assertEquals("", out.toString());
  }
}

package app.routing;

import app.io.graphml.input.DeserializationEvent;
import app.io.graphml.input.DeserializationHandler;
import app.io.graphml.input.GraphMLParseException;
import app.io.graphml.input.ReadContext;
import app.io.graphml.output.GraphMLWriteException;
import app.io.graphml.output.SerializationEvent;
import app.io.graphml.output.SerializationHandler;
import app.io.graphml.output.WriteContext;
import app.io.graphml.output.XmlWriter;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Provides serialization support for {@link ScaledPortLocation}s of a
 * {@link PortLocationModel}.
 * <p>This implementation is able to handle parameters whose class is exactly
 * {@link ScaledPortLocation} and whose model class is exactly
 * {@link PortLocationModel} only.
 */
public class NodeScaledPortLocationSerializer implements SerializationHandler, DeserializationHandler {
  /**
   * The name of the GraphML serialization element representing the state
   * of a {@link PortLocationModel}
   */
  private static final String ELEMENT_NAME = "NodeScaledPortLocationModel";

  /**
   * Writes the state of a scaled port location parameter to XML by delegating
   * to {@link #writeProperties(PortLocationParameter, XmlWriter, WriteContext)}.
   * @param event the event that provides the XML output handle as well
   * as the appropriate {@link WriteContext}
   * @throws GraphMLWriteException if an error occurs during serialization
   */
  public void write(SerializationEvent event) throws GraphMLWriteException {
    Object parameter = event.getItem();
    // Only the exact classes pass here. For anything else the event stays unhandled, and nothing
    // is written.
    if (isSupportedModel(parameter)) {
      XmlWriter out = event.getWriter();
      // The namespace has to match the one isGraphmlElement checks, or readChildren will never
      // find this element again.
      out.writeStartElement(ELEMENT_NAME,
              "http://www.graphml.example/xml/graphml");
      // The cast holds because isSupportedModel has checked the exact class.
      writeProperties((ScaledPortLocation) parameter, out, event.getContext());
      out.writeEndElement();
      // we're done
      event.setHandled(true);
    }
  }

  /**
   * Writes the state of the provided scaled port location parameter to XML.
   * @param parameter the subject to be persisted
   * @param out the XML output handle
   * @param lookup the provider for foreign objects that may come in the way
   * during writing
   * @throws GraphMLWriteException if an error occurs during writing
   */
  public void writeProperties(PortLocationParameter parameter, XmlWriter out,
                              WriteContext lookup) throws GraphMLWriteException {
    ScaledPortLocation scaledParam = PortLocationModel.scaledLocationOf(parameter);
    // Codes outside 1..5 have no name, so the attribute is left out. On reading, the model then
    // keeps the policy that createModel gave it.
    String name = policyName(scaledParam.model.getPolicy());
    if (name != null) {
      out.writeAttribute("portLocationPolicy", name);
    }
    // Both ratios are always written because readModel rejects an element that lacks either one.
    out.writeAttribute("ratioX", scaledParam.ratioX);
    out.writeAttribute("ratioY", scaledParam.ratioY);
  }

  /**
   * Convenience method that checks whether the provided parameter's
   * state can be persisted by this serializer.
   * @param parameter the {@link PortLocationParameter} to be checked
   * @return <code>true</code> if the parameter can be handled by this serializer,
   * <code>false</code> otherwise
   */
  private boolean isSupportedModel(Object parameter) {
    // The class is compared exactly, so subclasses of ScaledPortLocation are refused as well as
    // null.
    if (parameter == null || ScaledPortLocation.class != parameter.getClass()) {
      return false;
    }
    LocationModel model = ((ScaledPortLocation) parameter).getModel();
    // A null model or any subclass of PortLocationModel is refused too.
    return model != null && PortLocationModel.class == model.getClass();
  }

  /**
   * Maps the policy codes of {@link PortLocationModel} to their
   * corresponding GraphML names.
   */
  private static String policyName(byte policy) {
    // This table must stay the inverse of parsePolicy. For example, code 3 writes
    // "POLICY_BOUNDARY_CENTER", and that name reads back as 3.
    switch (policy) {
      case 1:
        return "POLICY_DISCRETE";
      case 2:
        return "POLICY_BOUNDARY";
      case 3:
        return "POLICY_BOUNDARY_CENTER";
      case 4:
        return "POLICY_BOUNDARY_INSIDE";
      case 5:
        return "POLICY_FREE";
      default:
        return null;
    }
  }

  /**
   * Reads the port location model for a node from the geometry
   * representation stored in the provided event.
   * @param event the event that provides the XML node and the read context
   * @throws GraphMLParseException if an error occurs during de-serialization
   */
  public void readChildren(DeserializationEvent event) throws GraphMLParseException {
    Node geometry = event.getXmlNode();
    // Any node other than a graphml Geometry element is ignored, and no result is set.
    if(isGeometryNode(geometry)) {
      for (Node current = geometry.getFirstChild();
           current != null;
           current = current.getNextSibling()) {
        try {
          // Only the first matching child counts, because the loop breaks after it. Later model
          // elements are never read.
          if (isModelNode(current)) {
            event.setResult(readModel(current.getAttributes(),event.getContext()));
            break;
          }
        } catch (GraphMLParseException e) {
          throw e;
        }
      }
    }
  }

  /**
   * Reads the port location parameter by delegating to {@link #createModel(org.w3c.dom.NamedNodeMap, ReadContext)}
   * and post-processing the result depending on properties read from the provided set of
   * {@link NamedNodeMap attributes}.
   * @param attributes the set of attributes as found on an XML element representing a
   * port location parameter.
   * @param lookup the provider for foreign objects that have been de-serialized already
   * @return a new port location parameter that is read from the given attributes
   * @throws GraphMLParseException if an error occurs during de-serialization
   */
  public PortLocationParameter readModel(NamedNodeMap attributes, ReadContext lookup) throws GraphMLParseException {
    Node node = attributes.getNamedItem("ratioX");
    if (node == null) {
      throw new GraphMLParseException("Missing attribute ratioX for element NodeScaledPortLocationModel.");
    }
    // A malformed number throws NumberFormatException from Double.parseDouble, not
    // GraphMLParseException.
    double ratioX = Double.parseDouble(node.getNodeValue());

    node = attributes.getNamedItem("ratioY");
    if (node == null) {
      throw new GraphMLParseException("Missing attribute ratioY for element NodeScaledPortLocationModel.");
    }
    double ratioY = Double.parseDouble(node.getNodeValue());

    // Both ratios are validated before the model is created, so a missing ratio fails without
    // building a model.
    PortLocationModel model = createModel(attributes, lookup);

    node = attributes.getNamedItem("portLocationPolicy");
    if (node != null) {
      // Upper-casing makes the name case-insensitive, so "policy_free" reads as 5.
      String policyName = node.getNodeValue().toUpperCase();
      try {
        model.setPolicy(parsePolicy(policyName));
      } catch (IllegalArgumentException e) {
        // propagate as GraphMLParseException
        throw new GraphMLParseException("Unsupported portLocationPolicy value: "+policyName);
      }
    }
    return new ScaledPortLocation(model, ratioX, ratioY);
  }

  /**
   * Creates a new model from the attributes found during parsing. This particular
   * implementation always returns a default instance. Subclasses may override to read
   * additional data from the set of attributes.
   * @param attributes the set of attributes as found on an XML element representing a
   * port location parameter.
   * @param lookup the provider for foreign objects that have been de-serialized already
   * @return a new model for the port location parameter
   * @throws GraphMLParseException if an error occurs during de-serialization
   */
  protected PortLocationModel createModel(NamedNodeMap attributes, ReadContext lookup) throws GraphMLParseException {
    // This is a hook: the base version ignores both arguments.
    return new PortLocationModel();
  }

  /**
   * Determines whether the given node is an element that represents this Serializable.
   * This implementation returns whether the given node is graphml element with the localName
   * "NodeScaledPortLocationModel"
   * @param node A node that may represent this Serializable type
   * @return <code>true</code> if the given node is capable of de-serializing a Serializable
   * of this type, <code>false</code> otherwise.
   */
  protected boolean isModelNode(Node node) {
    return isGraphmlElement(node) && ELEMENT_NAME.equals(node.getLocalName());
  }

  /**
   * Convenience method that checks whether the given node is a graphml element with the localName
   * "Geometry"
   * @param node The node being checked
   * @return <code>true</code> if the given node is a graphml element with the localName "Geometry",
   * <code>false</code> otherwise.
   */
  public static boolean isGeometryNode(Node node){
    return isGraphmlElement(node) && "Geometry".equals(node.getLocalName());
  }

  private static boolean isGraphmlElement(Node node){
    // Text and whitespace children fail the element check, so the child loop in readChildren skips
    // them.
    return node.getNodeType() == Node.ELEMENT_NODE
            && "http://www.graphml.example/xml/graphml".equals(node.getNamespaceURI());
  }

  /**
   * Maps the policy names of {@link PortLocationModel}
   * to their corresponding byte values.
   * @throws IllegalArgumentException if the provided policy name is currently not supported
   */
  private static byte parsePolicy(String policy) {
    // This is the inverse of policyName. Unknown names throw, and readModel turns that into a
    // GraphMLParseException.
    if ("POLICY_DISCRETE".equals(policy)) {
      return 1;
    } else if ("POLICY_BOUNDARY".equals(policy)) {
      return 2;
    } else if ("POLICY_BOUNDARY_CENTER".equals(policy)) {
      return 3;
    } else if ("POLICY_BOUNDARY_INSIDE".equals(policy)) {
      return 4;
    } else if ("POLICY_FREE".equals(policy)) {
      return 5;
    }
    throw new IllegalArgumentException("Unsupported portLocationPolicy value: "+policy);
  }
}

package app.io.graphml.input;

/**
 * Reads the objects it knows from the children of an event's XML node.
 */
public interface DeserializationHandler {
  void readChildren(DeserializationEvent event) throws GraphMLParseException;
}

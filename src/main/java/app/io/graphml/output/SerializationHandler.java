package app.io.graphml.output;

/**
 * Writes the items it knows and marks their events handled.
 */
public interface SerializationHandler {
  void write(SerializationEvent event) throws GraphMLWriteException;
}

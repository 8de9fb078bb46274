/*
 * Checked exception for a failed GraphML read; it carries only a message.
 */
package app.io.graphml.input;

public class GraphMLParseException extends Exception {
  public GraphMLParseException(String message) {
    super(message);
  }
}

/*
 * Checked exception that wraps the cause of a failed GraphML write.
 */
package app.io.graphml.output;

public class GraphMLWriteException extends Exception {
  public GraphMLWriteException(Throwable cause) {
    super(cause);
  }
}

package app.routing;

import app.graph.Edge;

import java.util.EventObject;

/**
 * Tells that the selection state of a node in an EditSession has changed.
 */
public class SelectionEvent extends EventObject {
  private final Edge node;

  public SelectionEvent(EditSession session, Edge node) {
    super(session);
    this.node = node;
  }

  public Edge getNode() {
    return node;
  }
}

package app.routing;

import app.graph.Edge;
import app.graph.GraphEdge;

import java.util.Collection;

/**
 * An EditSink over a collection: inserted edges are added to it, removed nodes leave it. An edge
 * already in it is not inserted again. Any mode is accepted.
 */
class CollectionAdapter implements EditSink {
  final Collection existing;
  int mode;

  CollectionAdapter(Collection existing) {
    this.existing = existing;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public boolean canSwitchTo(int mode) {
    return true;
  }

  public void insertEdge(Edge source, GraphEdge edge, Edge target, int modifiers) {
    existing.add(edge);
  }

  public boolean canInsertEdge(Edge source, GraphEdge edge, Edge target, int modifierState) {
    return !existing.contains(edge);
  }

  public void removeNode(Edge n) {
    existing.remove(n);
  }
}

package app.routing;

import app.graph.Edge;
import app.graph.GraphEdge;

import java.util.Collection;

/**
 * A tool that refuses its locked nodes and every edge at one of them, for insertion and removal.
 */
class LockTool implements Tool {
  private final Collection locked;

  LockTool(Collection locked) {
    this.locked = locked;
  }

  public boolean acceptInsertion(Edge node) {
    return !locked.contains(node);
  }

  public boolean acceptInsertion(GraphEdge edge) {
    return acceptInsertion(edge.source()) && acceptInsertion(edge.target());
  }

  public boolean accept(Disposable graph, Edge node) {
    return acceptInsertion(node);
  }

  public boolean acceptRemoval(GraphEdge edge) {
    return acceptInsertion(edge);
  }
}

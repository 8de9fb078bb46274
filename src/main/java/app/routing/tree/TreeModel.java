package app.routing.tree;

import app.graph.Edge;

/**
 * The parent structure of a graph's nodes.
 */
public interface TreeModel {
  /** The node that holds the given one, or null at the top. */
  Edge getParentEdge(Edge node);
}

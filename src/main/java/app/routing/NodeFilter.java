package app.routing;

import app.graph.Edge;
import app.graph.GraphEdge;

/**
 * Decides which nodes and edges may be inserted (copied) into a graph.
 */
interface NodeFilter {
  boolean acceptInsertion(Edge node);

  boolean acceptInsertion(GraphEdge edge);

  boolean accept(Disposable graph, Edge node);
}

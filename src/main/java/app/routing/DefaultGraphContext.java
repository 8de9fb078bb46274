package app.routing;

import B.core.GraphContext;
import app.graph.Edge;
import app.graph.Graph;
import app.graph.GraphEdge;

/**
 * Copies a node as a new node of the same name and an edge as a new edge between the given ends.
 */
class DefaultGraphContext implements GraphContext {
  public Edge copyNode(Graph target, Edge node) {
    Edge copy = new Edge(node.toString());
    target.add(copy);
    return copy;
  }

  public GraphEdge copyEdge(Graph target, Edge source, Edge targetNode, GraphEdge edge) {
    return target.createEdge(source, targetNode);
  }
}

package app.routing;

import app.graph.EdgeList;
import app.graph.Graph;
import app.graph.GraphEdge;

/**
 * A tracer of the edges in source, which belong to root.
 */
abstract class AbstractRouteTracer implements RouteTracer {
  final Graph root;
  final EdgeList source = new EdgeList();

  AbstractRouteTracer(Graph root) {
    this.root = root;
  }

  AbstractRouteTracer(Graph root, GraphEdge edge) {
    this(root);
    record(edge);
  }

  void record(GraphEdge edge) {
    source.add(edge);
  }
}

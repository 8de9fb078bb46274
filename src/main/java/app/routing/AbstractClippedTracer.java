package app.routing;

import app.graph.Edge;
import app.graph.EdgeCollection2;
import app.graph.Graph;

/**
 * A tracer that starts from the edges at one node.
 */
abstract class AbstractClippedTracer extends AbstractRouteTracer {
  AbstractClippedTracer(Graph root) {
    super(root);
  }

  AbstractClippedTracer(Graph root, Edge node) {
    super(root);
    for (EdgeCollection2 c = node.graphEdges(); c.ok(); c.advance()) {
      record(c.edge());
    }
  }
}

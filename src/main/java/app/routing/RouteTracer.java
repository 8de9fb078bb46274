package app.routing;

import app.graph.Graph;

/**
 * Carries a set of edges of one graph over to other graphs.
 */
interface RouteTracer {
  /** Traces into g and returns a tracer for the edges this made there. */
  RouteTracer createChild(Graph g);

  void traceRoute(Graph g);
}

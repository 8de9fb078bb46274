/*
 * Copies the source's graph edges into a target graph through a FilteredGraphCopier built from the
 * target's own context and tool, looked up through the copier.
 */
package app.routing;

import B.core.GraphContext;
import app.graph.Edge;
import app.graph.Graph;

final class ClippedRouteTracer extends AbstractClippedTracer {
  private final GraphCopier copier;

  ClippedRouteTracer(GraphCopier copier, Graph target) {
    super(target);
    this.copier = copier;
  }

  ClippedRouteTracer(GraphCopier copier, Graph root, Edge node) {
    super(root, node);
    this.copier = copier;
  }

  public RouteTracer createChild(Graph target) {
    // The child is built for the target first and passed as caller, so its source becomes
    // copyEdges' last argument; traceRoute passes null there instead.
    ClippedRouteTracer childTracker = new ClippedRouteTracer(copier, target);
    traceInto(target, childTracker);
    return childTracker;
  }

  public void traceRoute(Graph target) {
    traceInto(target, null);
  }

  private void traceInto(Graph target, ClippedRouteTracer caller) {
    GraphContext context = GraphCopier.contextOf(copier, target);
    Tool localTool = GraphCopier.toolOf(copier, target);

    new FilteredGraphCopier(copier, context, localTool).copyEdges(root, source.getGraphEdges(), target, caller != null ? caller.source : null);
  }
}

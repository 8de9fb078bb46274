/*
 * Copies the source's graph edges into a target graph with a FilteredGraphCopier set up from the
 * target's context and tool; createChild runs the same copy with the new child as caller.
 */
package app.routing;

import B.core.GraphContext;
import app.graph.Graph;
import app.graph.GraphEdge;

final class NodeRouteTracer extends AbstractRouteTracer {
  private final GraphCopier copier;

  NodeRouteTracer(GraphCopier copier, Graph root) {
    super(root);
    this.copier = copier;
  }

  NodeRouteTracer(GraphCopier copier, Graph root, GraphEdge edge) {
    super(root, edge);
    this.copier = copier;
  }

  /**
   * The child copies into the target and passes itself as caller, so its source goes to copyEdges.
   * traceRoute passes no caller.
   */
  public RouteTracer createChild(Graph target) {
    NodeRouteTracer childTracker = new NodeRouteTracer(copier, target);
    traceInto(target, childTracker);
    return childTracker;
  }

  public void traceRoute(Graph target) {
    traceInto(target, null);
  }

  private void traceInto(Graph target, NodeRouteTracer caller) {
    // Context and tool are fetched for each target, so every copy uses the ones tied to the graph
    // being copied into, while root stays this tracer's own graph.
    GraphContext context = GraphCopier.contextOf(copier, target);
    Tool localTool = GraphCopier.toolOf(copier, target);

    new FilteredGraphCopier(copier, context, localTool).copyEdges(root, source.getGraphEdges(), target, caller != null ? caller.source : null);
  }
}

/*
 * Removes from a target graph the counterparts of this tracer's source edges, each found through
 * the copier, and lets a child tracer record what it removed.
 */
package app.routing;

import app.graph.Graph;
import app.graph.GraphEdge;
import app.graph.EdgeCollection2;

final class EdgeRemovalRouter extends AbstractRouteTracer {
  private final GraphCopier copier;

  EdgeRemovalRouter(GraphCopier copier, Graph root) {
    super(root);
    this.copier = copier;
  }

  EdgeRemovalRouter(GraphCopier copier, Graph root, GraphEdge edge) {
    super(root, edge);
    this.copier = copier;
  }

  public RouteTracer createChild(Graph target) {
    EdgeRemovalRouter childTracker = new EdgeRemovalRouter(copier, target);
    removeInto(target, childTracker);
    return childTracker;
  }

  public void traceRoute(Graph target) {
    removeInto(target, null);
  }

  private void removeInto(Graph target, EdgeRemovalRouter caller) {
    // Config.enabled is read once; when it is set, the loop ends after the first edge.
    boolean enabled = Config.enabled;
    Tool localTool = GraphCopier.toolOf(copier, target);

    EdgeCollection2 edges = source.getGraphEdges();
    while (edges.hasNext()) {
      // A null tool accepts every edge. Edges with no counterpart in the target are skipped
      // without error.
      if (localTool == null || localTool.acceptRemoval(edges.currentEdge())) {
        GraphEdge counterpart = GraphCopier.findEdge(copier, root, edges.currentEdge(), target);

        if (counterpart != null) {
          target.removeEdge(counterpart);

          if (caller != null) {
            // Only createChild passes a caller, so only a child tracer records removed
            // counterparts.
            caller.record(counterpart);
          }
        }
      }
      edges.advance();

      if (enabled) {
        break;
      }
    }
  }
}

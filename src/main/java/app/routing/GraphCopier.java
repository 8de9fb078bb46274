package app.routing;

import B.core.GraphContext;
import app.graph.Edge;
import app.graph.EdgeCollection2;
import app.graph.Graph;
import app.graph.GraphEdge;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Carries edges from graph to graph for the route tracers: it copies with one context, filters with
 * one tool (null accepts all) and remembers the counterpart it made for a node in each graph.
 */
class GraphCopier {
  private final GraphContext context;
  private final Tool tool;
  private final HashMap counterparts = new HashMap();

  GraphCopier(GraphContext context, Tool tool) {
    this.context = context;
    this.tool = tool;
  }

  static GraphContext contextOf(GraphCopier copier, Graph target) {
    return copier.context;
  }

  static Tool toolOf(GraphCopier copier, Graph target) {
    return copier.tool;
  }

  /** node's counterpart in newGraph, made on the first request. */
  static Edge createNode(GraphCopier copier, Graph oldGraph, Edge node, Graph newGraph) {
    Object key = Arrays.asList(new Object[] {node, newGraph});
    Edge copy = (Edge) copier.counterparts.get(key);
    if (copy == null) {
      copy = copier.context.copyNode(newGraph, node);
      copier.counterparts.put(key, copy);
    }
    return copy;
  }

  /** The edge of target between the counterparts of e's ends, or null. */
  static GraphEdge findEdge(GraphCopier copier, Graph root, GraphEdge e, Graph target) {
    Object s = copier.counterparts.get(Arrays.asList(new Object[] {e.source(), target}));
    Object t = copier.counterparts.get(Arrays.asList(new Object[] {e.target(), target}));
    for (EdgeCollection2 c = target.getEdges(); c.ok(); c.advance()) {
      if (c.edge().source() == s && c.edge().target() == t) {
        return c.edge();
      }
    }
    return null;
  }
}

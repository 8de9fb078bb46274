package app.routing;

import app.graph.GraphEdge;
import app.util.DataProviderAdapter;

import java.util.HashSet;

/**
 * Data provider that accepts only edges whose source and target nodes are
 * both not contained in the given set of new nodes.
 */
class NonNewEdgeFilter extends DataProviderAdapter {
  private final HashSet newNodes;
  private final GraphFilterHolder holder;

  NonNewEdgeFilter(GraphFilterHolder holder, HashSet newNodes){
    this.holder = holder;
    this.newNodes=newNodes;
  }

  public boolean getBool(Object key) {
    GraphEdge edge = (GraphEdge)key;
    // The argument must be a GraphEdge. An edge that touches a new node at either end is rejected.
    return !newNodes.contains(edge.source())
        && !newNodes.contains(edge.target());
  }
}

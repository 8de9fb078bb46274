package app.routing;

import app.graph.Edge;

/**
 * Continues the search from a node not yet visited; it pauses only when that search found a result.
 */
class EdgeCheck implements EdgeIterator {
  private final EdgeCollector owner;
  private final Edge node;

  EdgeCheck(EdgeCollector owner, Edge node) {
    this.owner = owner;
    this.node = node;
  }

  public boolean hasNext() {
    if (!owner.visited.get(node.index())) {
      owner.search(node);
    }
    return owner.results.isEmpty();
  }
}

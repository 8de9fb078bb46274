package app.routing;

import app.graph.Edge;

/**
 * Continues the search from a node not yet visited: the first call pushes the node's NodeIterator
 * and pauses; the next call, once that is done, finishes.
 */
class EdgeCheck implements EdgeIterator {
  private final EdgeCollector owner;
  private final Edge node;
  private boolean started;

  EdgeCheck(EdgeCollector owner, Edge node) {
    this.owner = owner;
    this.node = node;
  }

  public boolean hasNext() {
    if (started || owner.visited.get(node.index())) {
      return true;
    }
    started = true;
    owner.visited.set(node.index());
    owner.stack.add(new NodeIterator(owner, node));
    return false;
  }
}

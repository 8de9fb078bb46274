package app.routing;

import app.graph.Edge;

/**
 * Tests the step from root to end: reaching the goal gives root as result. Always finished.
 */
class PathCheck implements EdgeIterator {
  private final EdgeCollector owner;
  private final Edge root;
  private final Edge end;

  PathCheck(EdgeCollector owner, Edge root, Edge end) {
    this.owner = owner;
    this.root = root;
    this.end = end;
  }

  public boolean hasNext() {
    if (end == owner.goal) {
      owner.results.add(root);
    }
    return true;
  }
}

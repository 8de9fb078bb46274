package app.routing;

import B.graph.Edge;

final class MarkVisitedTask implements EdgeIterator {
  private final Edge target;

  private final VisitTracker this$0;

  MarkVisitedTask(VisitTracker this$0, Edge target) {
    this.this$0 = this$0;
    this.target = target;
  }

  /**
   * Sets the key's visited bit before markVisited runs, and always returns true.
   */
  public boolean hasNext() {
    this$0.visited.set(target.getKey());
    this$0.markVisited(target);

    return true;
  }
}

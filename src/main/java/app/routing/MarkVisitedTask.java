/*
 * hasNext sets the target edge's key in tracker.visited, then calls markVisited on the tracker,
 * and always returns true.
 */
package app.routing;

import B.graph.Edge;

final class MarkVisitedTask implements EdgeIterator {
  private final Edge target;

  private final VisitTracker tracker;

  MarkVisitedTask(VisitTracker tracker, Edge target) {
    this.tracker = tracker;
    this.target = target;
  }

  public boolean hasNext() {
    tracker.visited.set(target.getKey());
    tracker.markVisited(target);

    return true;
  }
}

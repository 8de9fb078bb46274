package app.routing;

import B.graph.Edge;
import B.graph.EdgeCollection;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

/**
 * Marks items visited, one MarkVisitedTask each, in the order given.
 */
class VisitTracker {
  final BitSet visited = new BitSet();
  private final ArrayList order = new ArrayList();

  /** Returns the items in the order they were marked. */
  List run(EdgeCollection items) {
    ArrayList stack = new ArrayList();
    for (; items.hasNext(); items.advance()) {
      stack.add(0, new MarkVisitedTask(this, (Edge) items.currentEdge()));
    }
    while (!stack.isEmpty()) {
      if (((EdgeIterator) stack.get(stack.size() - 1)).hasNext()) {
        stack.remove(stack.size() - 1);
      }
    }
    return order;
  }

  void markVisited(Edge e) {
    order.add(e);
  }
}

package app.routing;

import app.graph.GraphEdge;
import app.graph.NodeCollection;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

/**
 * Finishes nodes in the given order and collects each edge whose target was finished before; in
 * finishing order of a depth-first search those are all edges but the ones that close a cycle.
 */
class EdgeMarker {
  final ArrayList pending = new ArrayList();
  final BitSet marks = new BitSet();

  List run(NodeCollection order) {
    ArrayList stack = new ArrayList();
    for (; order.ok(); order.advance()) {
      stack.add(0, new EdgeMarkIterator(this, order.current()));
    }
    ArrayList result = new ArrayList();
    while (!stack.isEmpty() || !pending.isEmpty()) {
      if (!pending.isEmpty()) {
        result.add(pending.remove(0));
      } else if (((EdgeIterator) stack.get(stack.size() - 1)).hasNext()) {
        stack.remove(stack.size() - 1);
      }
    }
    return result;
  }

  void enqueue(GraphEdge edge) {
    pending.add(edge);
  }
}

package app.routing;

import app.graph.Edge;
import app.graph.Node;

import java.util.ArrayList;
import java.util.BitSet;

/**
 * A depth-first search from a node for a goal node that stops at its first result: the node the goal
 * was reached from.
 */
class EdgeCollector {
  final Node graph;
  final Edge goal;
  final ArrayList results = new ArrayList();
  final ArrayList stack = new ArrayList();
  final BitSet visited = new BitSet();

  EdgeCollector(Node graph, Edge goal) {
    this.graph = graph;
    this.goal = goal;
  }

  ArrayList find(Edge start) {
    search(start);
    return results;
  }

  /** Runs the search from node on the stack until it is done or there is a result. */
  void search(Edge node) {
    int base = stack.size();
    visited.set(node.index());
    stack.add(new NodeIterator(this, node));
    while (stack.size() > base && results.isEmpty()) {
      if (((EdgeIterator) stack.get(stack.size() - 1)).hasNext()) {
        stack.remove(stack.size() - 1);
      }
    }
  }
}

package app.routing;

import app.graph.Edge;
import app.graph.GraphEdge;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

/**
 * A depth-first search along out-edges without recursion: each node's scan is a task on a stack and
 * a visited target's scan is pushed above the scan that found it.
 */
class EdgeTraversal {
  final ArrayList pending = new ArrayList();
  final BitSet visited = new BitSet();
  private final ArrayList treeEdges = new ArrayList();

  /** Visits what start reaches; returns the edges that led to new nodes, in visiting order. */
  List run(Edge start) {
    visited.set(start.index());
    ArrayList stack = new ArrayList();
    stack.add(new EdgeCandidateIterator(this, start));
    while (!stack.isEmpty() || !pending.isEmpty()) {
      if (!pending.isEmpty()) {
        stack.addAll(pending);
        pending.clear();
      } else if (((EdgeIterator) stack.get(stack.size() - 1)).hasNext()) {
        stack.remove(stack.size() - 1);
      }
    }
    return treeEdges;
  }

  void visit(GraphEdge edge) {
    visited.set(edge.target().index());
    treeEdges.add(edge);
    pending.add(new EdgeCandidateIterator(this, edge.target()));
  }
}

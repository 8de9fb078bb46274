/*
 * Runs four traversal helpers over a small directed graph, nodes 0 to 3 with edges 0-1, 1-2, 0-2,
 * 2-0 and 3-3. Each test checks the edges a helper returns and the indices it marks in a BitSet.
 */
package app.routing;

import static org.junit.Assert.*;

import app.graph.Edge;
import app.graph.EdgeCollection;
import app.graph.GraphEdge;
import app.graph.Node;
import java.util.Arrays;
import java.util.BitSet;
import org.junit.Test;

public class TraversalTest {
  private final Node g = new Node();
  private final Edge n0 = GraphCopyTest.node(g, "0"), n1 = GraphCopyTest.node(g, "1"),
      n2 = GraphCopyTest.node(g, "2"), n3 = GraphCopyTest.node(g, "3");
  private final GraphEdge e01 = g.createEdge(n0, n1), e12 = g.createEdge(n1, n2),
      e02 = g.createEdge(n0, n2), e20 = g.createEdge(n2, n0), e33 = g.createEdge(n3, n3);

  private static BitSet bits(int... i) {
    BitSet b = new BitSet();
    for (int k : i) b.set(k);
    return b;
  }

  @Test
  public void depthFirstSearchVisitsWhatIsReachable() {
    EdgeTraversal t = new EdgeTraversal();
    // Only edges that reach an unvisited node are listed: e02 and e20 lead to 2 and 0, which are
    // both already visited.
    assertEquals(Arrays.asList(e01, e12), t.run(n0));
    assertEquals(bits(0, 1, 2), t.visited);
    // 3's only edge is a self-loop back to the visited start, so nothing is listed.
    assertEquals(Arrays.asList(), new EdgeTraversal().run(n3));
    // 1's last out-edge finds 2, whose scan still runs.
    assertEquals(Arrays.asList(e12, e20), new EdgeTraversal().run(n1));
  }

  @Test
  public void markingHandsOverEdgesToFinishedTargets() {
    EdgeCollection order = new EdgeCollection();
    order.add(n2);
    order.add(n1);
    order.add(n0);
    EdgeMarker m = new EdgeMarker();
    // Nodes are handled in the order 2, 1, 0, and each listed edge points to a node handled
    // earlier; e20 points to 0, which is handled last, so it is left out.
    assertEquals(Arrays.asList(e12, e01, e02), m.run(order.build()));
    assertEquals(bits(0, 1, 2), m.marks);
  }

  @Test
  public void visitTaskMarks() {
    VisitTracker t = new VisitTracker();
    assertEquals(Arrays.asList(e01, e12, e02, e20, e33), t.run(g.getEdges()));
    assertEquals(bits(0, 1, 2, 3, 4), t.visited);
  }

  @Test
  public void pathSearchStopsAtFirstResult() {
    Node h = new Node();
    Edge a = GraphCopyTest.node(h, "a"), b = GraphCopyTest.node(h, "b"), c = GraphCopyTest.node(h, "c"),
        d = GraphCopyTest.node(h, "d");
    h.createEdge(a, b);
    h.createEdge(a, c);
    h.createEdge(c, d);
    h.createEdge(b, d);
    EdgeCollector search = new EdgeCollector(h, d);
    assertEquals(Arrays.asList(c), search.find(a)); // neighbours last to first
    // The search stops on its first hit with entries still on its stack.
    assertFalse(search.stack.isEmpty());
    assertEquals(Arrays.asList(), new EdgeCollector(h, a).find(b));
  }
}

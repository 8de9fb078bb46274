/*
 * Checks NodeChainIterator, which walks the bends of a graph's edges in edge creation order, and
 * the CurrentEdgeCursor that an edge's drop data returns. Each test builds self-loops on the node
 * n with chosen bend lists, then steps a cursor and compares the Bends it yields. Edges without
 * bends add nothing to the walk, and stepping off either end leaves no current bend.
 */
package app.routing;

import app.graph.Edge;
import app.graph.GraphEdge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.*;

public class NodeChainIteratorTest {
  final Disposable g = new Disposable();
  final Edge n = new Edge("n");

  /**
   * Appends the bends in array order; the order of edge() calls is the order the iterator is
   * expected to follow.
   */
  GraphEdge edge(Bend[] bends) {
    GraphEdge e = g.createEdge(n, n);
    g.getDropData(e).bendList.addAll(Arrays.asList(bends));
    return e;
  }

  @Test
  public void walksAllBendsBothWaysSkippingEdgesWithoutBends() {
    Bend b1 = new Bend(), b2 = new Bend(), b3 = new Bend();
    g.add(n);
    edge(new Bend[0]);
    edge(new Bend[] {b1, b2});
    edge(new Bend[] {b3});
    NodeChainIterator c = new NodeChainIterator(g);
    List l = new ArrayList();
    for (; c.hasCurrent(); c.moveNext()) {
      l.add(c.currentEdge());
    }
    assertEquals(Arrays.asList(b1, b2, b3), l);
    l.clear();
    // moveToLast restarts the exhausted cursor on b3, the last bend of the last edge.
    for (c.moveToLast(); c.hasCurrent(); c.movePrevious()) {
      l.add(c.current());
    }
    assertEquals(Arrays.asList(b3, b2, b1), l);
  }

  @Test
  public void turnsBackWithoutRepeatingABendAfterRunningOffAnEnd() {
    Bend b1 = new Bend(), b2 = new Bend(), b3 = new Bend();
    g.add(n);
    edge(new Bend[0]);
    edge(new Bend[] {b1, b2});
    edge(new Bend[0]);
    edge(new Bend[] {b3});
    edge(new Bend[0]);
    NodeChainIterator c = new NodeChainIterator(g);
    while (c.hasCurrent()) {
      c.moveNext();
    }
    List l = new ArrayList();
    for (int i = 0; i < 4; i++) {
      // Three steps give b3, b2 and b1; the fourth runs off the front, so current() is null.
      c.movePrevious();
      l.add(c.current());
    }
    assertEquals(Arrays.asList(b3, b2, b1, null), l);
    l.clear();
    for (int i = 0; i < 3; i++) {
      // From before the front, moveNext resumes at b1 without repeating or skipping a bend.
      c.moveNext();
      l.add(c.current());
    }
    assertEquals(Arrays.asList(b1, b2, b3), l);
  }

  @Test
  public void hasNoCurrentBendWhenNoEdgeHasBends() {
    g.add(n);
    edge(new Bend[0]);
    NodeChainIterator c = new NodeChainIterator(g);
    assertFalse(c.hasCurrent());
    c.moveNext();
    c.movePrevious();
    assertFalse(c.hasCurrent());
  }

  @Test
  public void currentEdgeCursorWrapsAroundBothEnds() {
    Bend b1 = new Bend(), b2 = new Bend();
    DropData d = g.getDropData(edge(new Bend[] {b1, b2}));
    // The cast fails the test if bends() returns another cursor type.
    CurrentEdgeCursor c = (CurrentEdgeCursor) d.bends();
    assertSame(b1, c.currentEdge());
    c.moveNextOrFirst();
    assertSame(b2, c.currentEdge());
    c.moveNextOrFirst();
    assertSame(b1, c.currentEdge());
    c.movePreviousOrLast();
    assertSame(b2, c.currentEdge());
  }
}

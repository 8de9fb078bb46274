/*
 * Tests ItemMappings, which pairs nodes and edges in both directions. Its resolver falls back to
 * the resolver it was given, MappingApplier uses such a resolver, and clearMappings empties the
 * pairs. A second test checks the small filter and map classes NonNewEdgeFilter, IdentityMap,
 * BooleanEdgeMapping and NodePredicate.
 */
package app.routing;

import static org.junit.Assert.*;

import app.graph.Edge;
import app.graph.GraphEdge;
import app.graph.Node;
import app.util.ItemSets;
import app.util.MappingApplier;
import app.util.MappingResolver;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import org.junit.Test;

public class MappingsTest {
  @Test
  public void pairsAreFoundBothWaysAndAppliedUntilCleared() {
    Node g = new Node();
    Edge a = GraphCopyTest.node(g, "a"), a2 = GraphCopyTest.node(g, "a2"), x = GraphCopyTest.node(g, "x");
    GraphEdge e = g.createEdge(a, x), e2 = g.createEdge(a2, x);
    ItemMappings hits = new ItemMappings(new Disposable(), null, new Disposable());
    hits.putNodePair(x, a);
    // m is given the resolver of hits, so anything m cannot resolve is passed on to hits.
    ItemMappings m = new ItemMappings(new Disposable(), hits.createMappingResolver(), new Disposable());
    m.putNodePair(a, a2);
    m.putEdgePair(e, e2);
    assertSame(a2, m.getForwardNode(a));
    assertSame(a, m.getBackwardNode(a2));
    assertSame(e2, m.getForwardEdge(e));
    assertSame(e, m.getBackwardEdge(e2));

    MappingResolver r = m.createMappingResolver();
    // x is not mapped in m, so its answer a comes from the hits resolver.
    assertSame(a, r.resolve(x));
    Map applied = new MappingApplier(r).apply(null,
        ItemSets.keysOf(Collections.singletonMap(a, "n").entrySet()),
        ItemSets.valuesOf(Collections.singletonMap("e", e2).entrySet()), null);
    // a is mapped forward to its paired node a2.
    assertEquals(a2, applied.get(a));
    // e2 is mapped backward to its paired edge e.
    assertEquals(e, applied.get(e2));

    m.clearMappings();
    assertNull(m.getForwardNode(a));
    assertNull(m.getBackwardEdge(e2));
    // A resolver created before the clear sees the cleared state.
    assertNull(r.resolve(e));
  }

  @Test
  public void filtersAndMapsAnswerAsTheirCommentsSay() {
    Node g = new Node();
    Edge n1 = GraphCopyTest.node(g, "1"), n2 = GraphCopyTest.node(g, "2"), n3 = GraphCopyTest.node(g, "3");
    GraphEdge e12 = g.createEdge(n1, n2), e23 = g.createEdge(n2, n3);
    NonNewEdgeFilter nonNew = new NonNewEdgeFilter(null, new HashSet(Arrays.asList(n1)));
    // The set contains n1, so the edge touching n1 is rejected and e23 is accepted.
    assertFalse(nonNew.getBool(e12));
    assertTrue(nonNew.getBool(e23));

    IdentityMap id = new IdentityMap(null);
    assertSame(n1, id.get(n1));
    // null maps to null.
    assertNull(id.get(null));

    HitResult hit = new HitResult();
    hit.items.add(e12);
    BooleanEdgeMapping inHit = new BooleanEdgeMapping(hit);
    // Only items listed in the hit are true; nodes and null give false.
    assertTrue(inHit.getBool(e12));
    assertFalse(inHit.getBool(e23));
    assertFalse(inHit.getBool(n1));
    assertFalse(inHit.getBool(null));

    NodePredicate p = new NodePredicate(new LockTool(Arrays.asList(n1)), new Disposable());
    // The locked node is refused and other nodes are accepted.
    assertFalse(p.accept(n1));
    assertTrue(p.accept(n2));
    try {
      // The predicate casts its argument, so passing an edge throws ClassCastException.
      p.accept(e12);
      fail();
    } catch (ClassCastException expected) {
    }
  }
}

/*
 * Tests graph copying. FilteredGraphCopier copies only the nodes its filter accepts and the edges
 * whose two ends are copied. Edge copies join node copies made earlier. Route tracers copy or
 * remove edges and keep the originals in their source. OrthogonalRouter carries marked and paired
 * edge properties into a RouteCache. The node and list helpers here are also used by EditingTest
 * and MappingsTest.
 */
package app.routing;

import static org.junit.Assert.*;

import B.U.cache.RouteCache;
import B.core.DataMaps;
import B.data.keys.PropertyKeys;
import B.graph.NodeDataMap;
import app.graph.Edge;
import app.graph.EdgeCollection;
import app.graph.EdgeCollection2;
import app.graph.EdgeList;
import app.graph.GraphEdge;
import app.graph.Node;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;

public class GraphCopyTest {
  /**
   * Drains the cursor while collecting its edges, so each call needs a fresh cursor from getEdges
   * or build.
   */
  static List list(EdgeCollection2 c) {
    List l = new ArrayList();
    for (; c.ok(); c.advance()) l.add(c.edge());
    return l;
  }

  /**
   * Creates an Edge with the given name, adds it to g and returns it.
   */
  static Edge node(Node g, String name) {
    Edge n = new Edge(name);
    g.add(n);
    return n;
  }

  @Test
  public void filteredCopyCopiesWhatTheFilterAccepts() {
    Node g1 = new Node();
    Edge a = node(g1, "a"), b = node(g1, "b"), c = node(g1, "c");
    GraphEdge ab = g1.createEdge(a, b), bc = g1.createEdge(b, c);

    Node g2 = new Node();
    // With a null filter everything is copied.
    FilteredGraphCopier all = new FilteredGraphCopier(null, new DefaultGraphContext(), null);
    EdgeCollection nodes = new EdgeCollection();
    EdgeList edges = new EdgeList();
    all.copyNodesAndEdges(g1, g1.getNodes(), g1.getEdges(), g2, nodes, edges);
    assertEquals(3, all.getNodeMap().size());
    GraphEdge ab2 = (GraphEdge) all.getEdgeMap().get(ab);
    // A copied edge joins the copies of its original ends, and the copies keep the original names.
    assertSame(all.getNodeMap().get(a), ab2.source());
    assertSame(all.getNodeMap().get(b), ab2.target());
    assertEquals("a", ab2.source().toString());
    assertEquals(Arrays.asList(ab2, all.getEdgeMap().get(bc)), list(g2.getEdges()));
    // The edge collector receives the copies in the same order the graph holds them.
    assertEquals(list(g2.getEdges()), list(edges.build()));
    // The node collector's cursor starts at the copy of a, the first node copied.
    assertSame(ab2.source(), nodes.build().current());

    Node g3 = new Node();
    FilteredGraphCopier some = new FilteredGraphCopier(null, new DefaultGraphContext(),
        new LockTool(Collections.singleton(b)));
    some.copy(g1, g3);
    assertEquals(new HashSet(Arrays.asList(a, c)), some.getNodeMap().keySet());
    // Both edges touch b, so neither is copied.
    assertTrue(some.getEdgeMap().isEmpty());
    assertTrue(list(g3.getEdges()).isEmpty());
    Node g4 = new Node();
    // The node and edge collectors may be null.
    some.copyNodesAndEdges(g1, g1.getNodes(), g1.getEdges(), g4, null, null);
    assertEquals(2, g4.getNodes().size());
    assertEquals(0, g4.getEdges().size());
  }

  @Test
  public void copyEdgesJoinsTheNodesCopiedBefore() {
    Node g1 = new Node(), g2 = new Node();
    Edge a = node(g1, "a"), b = node(g1, "b");
    GraphEdge ab = g1.createEdge(a, b);
    FilteredGraphCopier f = new FilteredGraphCopier(new GraphCopier(new DefaultGraphContext(), null),
        new DefaultGraphContext(), null);
    // Nodes have to be copied first: copyEdges finds the ends of each copied edge in the node map
    // that copyNodes fills.
    f.copyNodes(g1, g1.getNodes(), g2, null);
    f.copyEdges(g1, g1.getEdges(), g2, null);
    assertEquals(2, g2.getNodes().size());
    assertSame(f.getNodeMap().get(a), ((GraphEdge) f.getEdgeMap().get(ab)).source());
  }

  @Test
  public void tracersCarryEdgesAndHandTheirWorkOn() {
    Node g1 = new Node();
    Edge a = node(g1, "a"), b = node(g1, "b"), c = node(g1, "c");
    GraphEdge ab = g1.createEdge(a, b);
    g1.createEdge(b, c);
    GraphCopier copier = new GraphCopier(new DefaultGraphContext(), null);

    Node g2 = new Node(), g3 = new Node();
    // The tracer copies ab into g2, and the child keeps that copy in its source.
    AbstractRouteTracer child = (AbstractRouteTracer) new NodeRouteTracer(copier, g1, ab).createChild(g2);
    GraphEdge ab2 = (GraphEdge) list(g2.getEdges()).get(0);
    assertEquals("a", ab2.source().toString());
    assertEquals(Arrays.asList(ab2), list(child.source.getGraphEdges()));
    // The child goes on to copy into g3; the copy there still ends at b.
    child.createChild(g3);
    assertEquals("b", ((GraphEdge) list(g3.getEdges()).get(0)).target().toString());

    // The edges at c: b keeps its one counterpart in g2.
    new ClippedRouteTracer(copier, g1, c).traceRoute(g2);
    // Index 1 is the edge the clipped trace added after ab2.
    GraphEdge bc2 = (GraphEdge) list(g2.getEdges()).get(1);
    // b's copy is reused rather than copied again, so the two edges share it.
    assertSame(ab2.target(), bc2.source());
    assertEquals("c", bc2.target().toString());

    // The removal router takes ab's copy out of g2 and keeps it in its source.
    AbstractRouteTracer removed = (AbstractRouteTracer) new EdgeRemovalRouter(copier, g1, ab).createChild(g2);
    assertEquals(Arrays.asList(bc2), list(g2.getEdges()));
    assertEquals(Arrays.asList(ab2), list(removed.source.getGraphEdges()));
  }

  @Test
  public void routerCachesMarkedCopiesAndLinksPairedOnes() {
    EditSession src = new EditSession();
    Edge a = node(src, "a"), b = node(src, "b"), c = node(src, "c"), d = node(src, "d");
    GraphEdge e1 = src.createEdge(a, b), e2 = src.createEdge(b, c), e3 = src.createEdge(c, d);
    // Only e1 is marked in PATH_KEY. SOURCE_KEY on e1 and TARGET_KEY on e2 hold the same value
    // "k", which pairs those two edges.
    src.setProperty(PropertyKeys.PATH_KEY, DataMaps.of(Collections.singletonMap(e1, Boolean.TRUE)));
    src.setProperty(PropertyKeys.SOURCE_KEY, DataMaps.of(Collections.singletonMap(e1, "k")));
    src.setProperty(PropertyKeys.TARGET_KEY, DataMaps.of(Collections.singletonMap(e2, "k")));

    EditSession dst = new EditSession();
    OrthogonalRouter router = new OrthogonalRouter();
    router.copy(src, dst);
    RouteCache cache = dst.getCache();
    // The router's edge map goes from original edges to their copies.
    Object c1 = router.getEdgeMap().get(e1), c2 = router.getEdgeMap().get(e2), c3 = router.getEdgeMap().get(e3);
    assertTrue(cache.getPathKeys().getBool(c1));
    assertFalse(cache.getPathKeys().getBool(c2));
    Object link = cache.getTargetKeys().get(c2);
    assertNotNull(link);
    // The paired copies share one link object: c2's target key and c1's source key hold the same
    // object.
    assertSame(link, cache.getSourceKeys().get(c1));
    assertNull(cache.getTargetKeys().get(c1));
    assertNull(cache.getSourceKeys().get(c3));
    // e3 had no key entries, so its copy gets none.
    assertNull(cache.getTargetKeys().get(c3));

    // A graph of the caller's own that is no EditSession gets its cache through the lookup.
    PlainGraph plain = new PlainGraph();
    router.copy(src, plain);
    // The lookup finds the cache for a graph that is not an EditSession.
    assertTrue(RouteCache.lookup(plain).getPathKeys().getBool(router.getEdgeMap().get(e1)));
  }

  /**
   * Returns null for every key, so this graph supplies no properties of its own.
   */
  static class PlainGraph extends Node implements B.graph.Graph {
    public NodeDataMap getProperty(Object key) {
      return null;
    }
  }
}

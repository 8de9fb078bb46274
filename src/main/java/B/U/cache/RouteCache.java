package B.U.cache;

import B.core.DataMaps;
import B.graph.Edge;
import B.graph.Graph;
import B.graph.NodeDataMap;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A graph's store of routed edges and of links between them. A link from a to b gives a's target
 * key and b's source key one shared value, the form in which OrthogonalRouter reads links.
 */
public class RouteCache {
  private static final Map caches = new WeakHashMap();
  private final Map paths = new HashMap();
  private final Map sourceKeys = new HashMap();
  private final Map targetKeys = new HashMap();

  /** Becomes the cache that lookup finds for graph. */
  public RouteCache(Graph graph) {
    caches.put(graph, this);
  }

  public static RouteCache lookup(Graph graph) {
    return (RouteCache) caches.get(graph);
  }

  /** True for the stored edges. */
  public NodeDataMap getPathKeys() {
    return DataMaps.of(paths);
  }

  public NodeDataMap getSourceKeys() {
    return DataMaps.of(sourceKeys);
  }

  public NodeDataMap getTargetKeys() {
    return DataMaps.of(targetKeys);
  }

  public void addEdge(Edge e) {
    paths.put(e, Boolean.TRUE);
  }

  public void connect(Edge from, Edge to) {
    Object key = new Object();
    targetKeys.put(from, key);
    sourceKeys.put(to, key);
  }
}

package B.graph;

/**
 * A graph as the routers read it: its edges and the data maps registered under keys.
 */
public interface Graph {
  /** The map registered under key, or null. */
  NodeDataMap getProperty(Object key);

  /** A fresh cursor over all edges. */
  EdgeCollection getEdges();
}

package B.graph;

/**
 * A read-only map from graph items to values.
 */
public interface NodeDataMap {
  Object get(Object key);

  boolean getBool(Object key);
}

package B.core;

import B.graph.NodeDataMap;

import java.util.Map;

/**
 * Data maps over a java.util.Map or a constant. getBool is true only for Boolean.TRUE.
 */
public final class DataMaps {
  private DataMaps() {
  }

  public static NodeDataMap constant(final Object value) {
    return new NodeDataMap() {
      public Object get(Object key) {
        return value;
      }

      public boolean getBool(Object key) {
        return Boolean.TRUE.equals(value);
      }
    };
  }

  /** A live view of values. */
  public static NodeDataMap of(final Map values) {
    return new NodeDataMap() {
      public Object get(Object key) {
        return values.get(key);
      }

      public boolean getBool(Object key) {
        return Boolean.TRUE.equals(values.get(key));
      }
    };
  }
}

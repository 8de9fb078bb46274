/*
 * Builds EdgeDataMaps, each backed by its own HashMap.
 */
package graphkit.util;

import graphkit.base.EdgeDataMap;

import java.util.HashMap;

public class Graphs {
    /**
     * A fresh empty map; getBool is true only for Boolean.TRUE values.
     */
    public static EdgeDataMap createEdgeDataMap() {
        final HashMap map = new HashMap();
        return new EdgeDataMap() {
            public Object get(Object key) {
                return map.get(key);
            }

            public boolean getBool(Object key) {
                // A missing key, null, or any value that is not a true Boolean reads false, so a
                // map can mark items.
                return Boolean.TRUE.equals(map.get(key));
            }

            public void put(Object key, Object value) {
                map.put(key, value);
            }
        };
    }
}

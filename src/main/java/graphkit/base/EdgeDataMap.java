package graphkit.base;

/**
 * Data that can be written as well as read.
 */
public interface EdgeDataMap extends DataMap {
    void put(Object key, Object value);
}

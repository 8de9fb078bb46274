package graphkit.base;

/**
 * Read-only data keyed by nodes, edges or other graph items.
 */
public interface DataMap {
    Object get(Object key);

    boolean getBool(Object key);
}

package app.routing;

import java.util.Iterator;

/**
 * Gives a graph's items of the kinds in a mask: 1 nodes, 2 edges, 4 bends, 0x10 node labels, 0x20
 * edge labels, 0x40 ports.
 */
public interface ItemSource {
    int ALL = 0x77;

    Iterator iterate(Disposable graph, int kind);

    /** The same, also for nested graphs. */
    Iterator iterateRecursive(Disposable graph, int kind);
}

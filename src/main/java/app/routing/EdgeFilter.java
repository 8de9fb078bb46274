/*
 * Accepts only edges, and of those only the ones ReachableItems.matchesWith passes for this owner
 * and graph. The type test runs first, so other items never reach that check.
 */
package app.routing;

import app.base.Filter;
import app.graph.GraphEdge;

/**
 * Passes the edges that its ReachableItems lets through.
 */
class EdgeFilter implements Filter {
    private final ReachableItems owner;
    private final Disposable graph;

    EdgeFilter(ReachableItems owner, Disposable graph) {
        this.owner = owner;
        this.graph = graph;
    }

    public boolean accept(Object item) {
        return isKind(item) && ReachableItems.matchesWith(owner, item, graph);
    }

    boolean isKind(Object item) {
        return item instanceof GraphEdge;
    }
}

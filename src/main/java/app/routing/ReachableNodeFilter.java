package app.routing;

import app.graph.Edge;

/**
 * Passes the nodes that its ReachableItems lets through.
 */
class ReachableNodeFilter extends EdgeFilter {
    ReachableNodeFilter(ReachableItems owner, Disposable graph) {
        super(owner, graph);
    }

    boolean isKind(Object item) {
        return item instanceof Edge;
    }
}

package app.routing;

import app.base.Filter;
import app.graph.Edge;
import app.graph.GraphEdge;

/**
 * Drops hidden items. Each switch (nodes; edges and bends; labels; ports) turns the check on for its
 * kind when it is not 0.
 */
class ItemFilter implements Filter {
    private final Disposable graph;
    private final int nodes;
    private final int edges;
    private final int labels;
    private final int ports;

    ItemFilter(Disposable graph, int nodes, int edges, int labels, int ports) {
        this.graph = graph;
        this.nodes = nodes;
        this.edges = edges;
        this.labels = labels;
        this.ports = ports;
    }

    public boolean accept(Object item) {
        int check = item instanceof Edge ? nodes
                : item instanceof GraphEdge || item instanceof Bend ? edges
                : item instanceof Label ? labels : ports;
        return check == 0 || !graph.isHidden(item);
    }
}

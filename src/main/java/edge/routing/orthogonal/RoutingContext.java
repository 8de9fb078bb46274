/*
 * Bundles the graph, the options and the edge selector of one routing run; the three references
 * are final, set once in the constructor and returned as they are.
 */
package edge.routing.orthogonal;

import graphkit.layout.RoutingGraph;

/**
 * What one routing run works on.
 */
class RoutingContext {
    private final RoutingGraph graph;
    private final RoutingOptions options;
    private final EdgeSelector selector;

    RoutingContext(RoutingGraph graph, RoutingOptions options, EdgeSelector selector) {
        this.graph = graph;
        this.options = options;
        this.selector = selector;
    }

    RoutingGraph getGraph() {
        return graph;
    }

    RoutingOptions getOptions() {
        return options;
    }

    EdgeSelector getEdgeSelector() {
        return selector;
    }
}

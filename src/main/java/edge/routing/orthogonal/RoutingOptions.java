package edge.routing.orthogonal;

class RoutingOptions {
    private final RoutingGraphData graphData;
    private final RoutingSpace space;
    // When set or labeled, ports of edges that are not selected are obstacles.
    boolean set;
    boolean labeled;
    // When port aware, port boxes are obstacles.
    boolean portAware;
    // The grid, or null.
    RoutingBounds bounds;
    Object settings;

    RoutingOptions(RoutingGraphData graphData, RoutingSpace space) {
        this.graphData = graphData;
        this.space = space;
    }

    RoutingGraphData getGraphData() {
        return graphData;
    }

    RoutingSpace getSpace() {
        return space;
    }

    boolean isSet() {
        return set;
    }

    boolean isLabeled() {
        return labeled;
    }

    boolean isPortAware() {
        return portAware;
    }

    RoutingBounds getBounds() {
        return bounds;
    }

    Object getSettings() {
        return settings;
    }
}

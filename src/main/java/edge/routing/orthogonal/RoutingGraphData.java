package edge.routing.orthogonal;

class RoutingGraphData {
    // The spacing kept between parallel segments.
    final double spacing;

    RoutingGraphData(double spacing) {
        this.spacing = spacing;
    }

    LayoutBuilder build() {
        return new LayoutBuilder();
    }
}

package edge.routing.orthogonal;

import graphkit.base.Edge;

/**
 * Prepares the placement whose layout LayoutBuilder builds next, and numbers its constraints
 * per edge.
 */
class SegmentBuilder {
    final double spacing;
    LabelPlacement placement;
    int index;

    SegmentBuilder(RoutingGraphData graphData, double spacing) {
        this.spacing = spacing;
    }

    void build(Edge e) {
        index = 0;
    }

    void build(LabelPlacement lp) {
        placement = lp;
    }
}

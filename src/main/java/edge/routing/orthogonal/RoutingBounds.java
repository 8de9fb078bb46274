package edge.routing.orthogonal;

/**
 * The grid routes are snapped to: lines through (x, y) every spacing.
 */
class RoutingBounds {
    final double x;
    final double y;
    final double spacing;

    RoutingBounds(double x, double y, double spacing) {
        this.x = x;
        this.y = y;
        this.spacing = spacing;
    }
}

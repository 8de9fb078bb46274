package edge.routing.orthogonal;

import graphkit.geom.Rectangle;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The obstacles and the edges' label groups that the routing that follows works with.
 */
class RoutingSpace {
    private final double spacing;
    private final LabelCandidate candidate = new LabelCandidate();
    final ArrayList obstacles = new ArrayList();
    // Edge to LabelGroup.
    final HashMap groups = new HashMap();

    RoutingSpace(double spacing) {
        this.spacing = spacing;
    }

    Object getCandidate() {
        return candidate;
    }

    double getSpacing() {
        return spacing;
    }

    ObstacleBounds createBounds(Rectangle r, ObstacleShape shape) {
        ObstacleBounds b = new ObstacleBounds(r, shape);
        obstacles.add(b);
        return b;
    }
}

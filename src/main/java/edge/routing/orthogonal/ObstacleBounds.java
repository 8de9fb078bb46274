/*
 * Holds an obstacle's rectangle and shape, plus a spacing that LabelCandidate.setSpacing sets
 * after construction.
 */
package edge.routing.orthogonal;

import graphkit.geom.Rectangle;

class ObstacleBounds {
    final Rectangle bounds;
    final ObstacleShape shape;
    double spacing;

    ObstacleBounds(Rectangle bounds, ObstacleShape shape) {
        this.bounds = bounds;
        this.shape = shape;
    }
}

package edge.routing.orthogonal;

import graphkit.base.DataMap;

/**
 * What a label obstacle stands for: its group, and the crossing costs given for labels, or null.
 */
class ObstacleShape {
    final LabelRouteInfo group;
    final DataMap costs;

    ObstacleShape(LabelRouteInfo group, DataMap costs) {
        this.group = group;
        this.costs = costs;
    }
}

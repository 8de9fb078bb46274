package edge.routing.orthogonal;

import graphkit.base.DataMap;
import graphkit.geom.Rectangle;
import graphkit.layout.NodeBounds;
import graphkit.layout.PortPoint;
import graphkit.layout.PortShape;

class EdgeGeometry {
    /**
     * The box of the port's shape centered on the port, grown by margin on each side. Ports are
     * absolute, so the end nodes' bounds are not needed.
     */
    static Rectangle compute(PortPoint p, PortShape ps, NodeBounds src, NodeBounds tgt, double margin) {
        return new Rectangle(p.getX() - ps.getWidth() / 2.0 - margin, p.getY() - ps.getHeight() / 2.0 - margin, ps.getWidth() + 2.0 * margin, ps.getHeight() + 2.0 * margin);
    }

    /**
     * A label obstacle for the group; costs may be null.
     */
    static ObstacleShape shapeOf(LabelRouteInfo group, DataMap costs) {
        return new ObstacleShape(group, costs);
    }
}

package edge.routing.orthogonal;

import graphkit.geom.Rectangle;

/**
 * The area an end's port may use.
 */
class EndPort {
    private final Rectangle box;

    EndPort(Rectangle box) {
        this.box = box;
    }

    /**
     * The port's range along the orientation's axis.
     */
    PortRect getPoint(Orientation o) {
        return new PortRect(o == Orientation.HORIZONTAL ? new PathMath(box.getX(), box.getWidth()) : new PathMath(box.getY(), box.getHeight()));
    }
}

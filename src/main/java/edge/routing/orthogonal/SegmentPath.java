package edge.routing.orthogonal;

import graphkit.geom.Rectangle;
import graphkit.geom.Vec2;
import graphkit.layout.Side;

/**
 * A segment of a route: its side, its bounds and its length along the way.
 */
class SegmentPath {
    private final Side side;
    private Rectangle bounds;
    private double length;

    SegmentPath(Side side, Rectangle bounds, double length) {
        this.side = side;
        this.bounds = bounds;
        this.length = length;
    }

    static double lengthOf(SegmentPath sp) {
        return sp.getLength();
    }

    Side getSide() {
        return side;
    }

    double getLength() {
        return length;
    }

    Rectangle getBounds() {
        return bounds;
    }

    /**
     * The point t along the direction of travel from the start end, on the track's center line.
     */
    Vec2 getPoint(double t) {
        double cx = bounds.getX() + bounds.getWidth() / 2.0;
        double cy = bounds.getY() + bounds.getHeight() / 2.0;
        if (side == Side.BOTTOM) {
            return new Vec2(bounds.getX() + t, cy);
        } else if (side == Side.TOP) {
            return new Vec2(bounds.getX() + bounds.getWidth() - t, cy);
        } else if (side == Side.RIGHT) {
            return new Vec2(cx, bounds.getY() + t);
        }
        return new Vec2(cx, bounds.getY() + bounds.getHeight() - t);
    }

    /**
     * Extends the segment by r and the given length.
     */
    void update(Rectangle r, double more) {
        bounds = OrthogonalEdgeRouter.mergeRectangles(bounds, r);
        length += more;
    }
}

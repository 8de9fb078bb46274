package edge.routing.orthogonal;

import graphkit.geom.Rectangle;

/**
 * A range on one axis.
 */
class PathMath {
    private final double start;
    private final double length;

    PathMath(double start, double length) {
        this.start = start;
        this.length = length;
    }

    double getStart() {
        return start;
    }

    double getLength() {
        return length;
    }

    /**
     * The range between the centers of a and b.
     */
    static PathMath mid(PathMath a, PathMath b) {
        double ca = a.start + a.length / 2.0;
        double cb = b.start + b.length / 2.0;
        return new PathMath(Math.min(ca, cb), Math.abs(ca - cb));
    }

    /**
     * The smallest range holding a and b.
     */
    static PathMath max(PathMath a, PathMath b) {
        double lo = Math.min(a.start, b.start);
        return new PathMath(lo, Math.max(a.start + a.length, b.start + b.length) - lo);
    }

    /**
     * The rectangle with x range a and y range b.
     */
    static Rectangle line(PathMath a, PathMath b) {
        return new Rectangle(a.start, b.start, a.length, b.length);
    }
}

package edge.routing.orthogonal;

/**
 * Where a segment may lie: its track across the segment (point), the range along the segment
 * where its end lies (boundary), its number within the edge and the spacing it keeps.
 */
class PortConstraint {
    private final int index;
    private final PathMath point;
    private final PathMath boundary;
    private final double spacing;

    PortConstraint(int index, PathMath point, PathMath boundary, double spacing) {
        this.index = index;
        this.point = point;
        this.boundary = boundary;
        this.spacing = spacing;
    }

    /**
     * Same number and same track; false for null.
     */
    boolean isSame(PortConstraint c) {
        return c != null && c.index == index && c.point.getStart() == point.getStart() && c.point.getLength() == point.getLength();
    }

    /**
     * One constraint for two of the same track, over both boundaries.
     */
    static PortConstraint merge(PortConstraint a, PortConstraint b) {
        return new PortConstraint(a.index, a.point, PathMath.max(a.boundary, b.boundary), a.spacing);
    }

    int getIndex() {
        return index;
    }

    PathMath getPoint() {
        return point;
    }

    PathMath getBoundary() {
        return boundary;
    }

    double getSpacing() {
        return spacing;
    }
}

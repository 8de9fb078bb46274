package edge.routing.orthogonal;

import graphkit.layout.Side;

/**
 * One end of a segment: its side, its constraint (or null) and its port.
 */
class SegmentEnd {
    private final Side side;
    private PortConstraint constraint;
    private final EndPort port;

    SegmentEnd(Side side, PortConstraint constraint, EndPort port) {
        this.side = side;
        this.constraint = constraint;
        this.port = port;
    }

    Side getSide() {
        return side;
    }

    PortConstraint getConstraint() {
        return constraint;
    }

    void setConstraint(PortConstraint constraint) {
        this.constraint = constraint;
    }

    EndPort getPort() {
        return port;
    }
}

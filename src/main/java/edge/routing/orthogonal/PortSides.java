package edge.routing.orthogonal;

import graphkit.layout.Side;

class PortSides {
    /**
     * The side of a connector from src's track to tgt's track: it runs across srcSide, toward
     * the target track.
     */
    static Side resolve(PortConstraint src, PortConstraint tgt, Side srcSide) {
        boolean up = tgt.getPoint().getStart() > src.getPoint().getStart();
        if (srcSide.isHorizontal()) {
            return up ? Side.RIGHT : Side.LEFT;
        }
        return up ? Side.BOTTOM : Side.TOP;
    }
}

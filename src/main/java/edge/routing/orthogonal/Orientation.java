package edge.routing.orthogonal;

import graphkit.layout.Side;

/**
 * The axis a side runs along.
 */
enum Orientation {
    HORIZONTAL, VERTICAL;

    static Orientation of(int sideValue) {
        return sideValue == Side.TOP.getValue() || sideValue == Side.BOTTOM.getValue() ? HORIZONTAL : VERTICAL;
    }
}

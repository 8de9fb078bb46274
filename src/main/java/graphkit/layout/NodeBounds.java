package graphkit.layout;

import graphkit.geom.Rectangle;

/**
 * A node's bounds; (x, y) is the top-left.
 */
public class NodeBounds extends Rectangle {
    public NodeBounds(double x, double y, double width, double height) {
        super(x, y, width, height);
    }
}

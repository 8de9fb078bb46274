package graphkit.layout;

import graphkit.geom.Rectangle;

/**
 * A port area relative to its node's top-left.
 */
public class PortBox extends Rectangle {
    public PortBox(double x, double y, double width, double height) {
        super(x, y, width, height);
    }
}

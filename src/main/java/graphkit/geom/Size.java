/*
 * An immutable width and height; setBounds(Node, Size) in RoutingGraph applies one as a node's
 * size and keeps its position.
 */
package graphkit.geom;

public class Size {
    private final double width;
    private final double height;

    public Size(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}

package graphkit.layout;

import graphkit.geom.Size;

/**
 * The size of an edge's port boxes.
 */
public class PortShape extends Size {
    public PortShape(double width, double height) {
        super(width, height);
    }
}

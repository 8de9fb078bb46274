/*
 * Converts a node-relative port box to absolute coordinates by adding the node's top-left; the
 * size stays the same.
 */
package edge.routing.orthogonal;

import graphkit.geom.Rectangle;
import graphkit.layout.NodeBounds;
import graphkit.layout.PortBox;

class Boxes {
    /**
     * The port box in absolute coordinates.
     */
    static Rectangle of(PortBox box, NodeBounds nb) {
        return new Rectangle(nb.getX() + box.getX(), nb.getY() + box.getY(), box.getWidth(), box.getHeight());
    }
}

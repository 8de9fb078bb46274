package app.routing;

import java.awt.Point;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

/**
 * Finds hits for mouse handlers that work on a component.
 */
public interface HitTestable {
    /** Fills rect with the model area that is tested. */
    void fillBounds(Rectangle2D.Double rect);

    /**
     * Tells whether an item lies under the model point (x, y); if so, location gets the point in
     * the target component's coordinates.
     */
    boolean findHit(JComponent target, double x, double y, Point location);
}

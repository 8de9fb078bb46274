package app.routing;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something drawn over a view's graph, in model coordinates.
 */
public interface Overlay {
    void paint(Graphics2D g);

    /** Where it draws; null or empty when that is unknown or nothing. */
    Rectangle getBounds();
}

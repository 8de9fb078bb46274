package app.routing;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * Draws the parts of guides.
 */
class GuideRenderer {
    /** A square handle of side 8 centred at (x, y). */
    static void drawHandle(Graphics2D g, double x, double y) {
        g.fill(new Rectangle2D.Double(x - 4, y - 4, 8, 8));
    }
}

package app.routing;

import java.awt.Graphics2D;

/**
 * Sets the rendering hints a view paints with.
 */
public interface AntialiasHandler {
    void apply(GraphView view, Graphics2D gfx);
}

/*
 * Pairs a fixed text with a frame that setFrame replaces and contains tests points against.
 */
package app.routing;

import java.awt.geom.Rectangle2D;

/**
 * A text placed in a frame.
 */
public class Label {
    private final String text;
    /**
     * Starts as an empty rectangle, so contains is false until setFrame gives it a size.
     */
    private final Rectangle2D.Double bounds = new Rectangle2D.Double();

    Label(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setFrame(double x, double y, double width, double height) {
        bounds.setFrame(x, y, width, height);
    }

    boolean contains(double x, double y) {
        return bounds.contains(x, y);
    }
}

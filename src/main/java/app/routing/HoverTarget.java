package app.routing;

/**
 * Something told when the mouse rests over a view.
 */
public interface HoverTarget {
    /** How long, in milliseconds, the mouse must rest. */
    int getHoverDelay();

    /** The mouse rested at the model point (x, y). */
    void mouseHovered(double x, double y);
}

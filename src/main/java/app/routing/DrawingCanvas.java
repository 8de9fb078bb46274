package app.routing;

/**
 * Converts component coordinates to model coordinates.
 */
public interface DrawingCanvas {
    double toWorldX(int x);

    double toWorldY(int y);
}

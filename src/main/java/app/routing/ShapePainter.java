package app.routing;

/**
 * Realizer aspect that paints the node's shape; kept by RealizerRegistry.
 */
public interface ShapePainter {
}

package app.routing;

/**
 * Realizer aspect that paints the node's resize handles; kept by RealizerRegistry.
 */
public interface HandlePainter {
}

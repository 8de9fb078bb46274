package app.routing;

/**
 * Realizer aspect that is told when the node's bounds change; kept by RealizerRegistry.
 */
public interface BoundsListener {
}

package app.routing;

/**
 * Realizer aspect that decides the node's drawing layer; kept by RealizerRegistry.
 */
public interface LayerPolicy {
}

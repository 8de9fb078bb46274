package app.routing;

/**
 * Realizer aspect that supplies the node's labels; kept by RealizerRegistry.
 */
public interface LabelProvider {
}

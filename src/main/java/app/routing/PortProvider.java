package app.routing;

/**
 * Realizer aspect that supplies the node's ports; kept by RealizerRegistry.
 */
public interface PortProvider {
}

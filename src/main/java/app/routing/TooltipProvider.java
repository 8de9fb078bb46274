package app.routing;

/**
 * Realizer aspect that supplies the node's tooltip; kept by RealizerRegistry.
 */
public interface TooltipProvider {
}

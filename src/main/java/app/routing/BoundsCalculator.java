package app.routing;

/**
 * Realizer aspect that computes the node's bounds; kept by RealizerRegistry.
 */
public interface BoundsCalculator {
}

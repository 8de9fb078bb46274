package app.routing;

/**
 * Realizer aspect that tells whether a point lies in the node; kept by RealizerRegistry.
 */
public interface PointContainment {
}

package app.routing;

/**
 * Realizer aspect that hit-tests the node's resize handles; kept by RealizerRegistry.
 */
public interface HandleHitTester {
}

package app.routing;

/**
 * Realizer aspect that intersects a line with the node's outline; kept by RealizerRegistry.
 */
public interface LineIntersection {
}

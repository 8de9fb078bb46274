package app.routing;

/**
 * Where a port sits on its node, as a model reads it.
 */
public interface PortLocationParameter {
}

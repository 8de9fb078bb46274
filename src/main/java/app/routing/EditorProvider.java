package app.routing;

/**
 * Realizer aspect that supplies an editor for the node; kept by RealizerRegistry.
 */
public interface EditorProvider {
}

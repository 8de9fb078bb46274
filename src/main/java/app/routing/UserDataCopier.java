package app.routing;

/**
 * Realizer aspect that copies the node's user data; kept by RealizerRegistry.
 */
public interface UserDataCopier {
}

package app.routing;

/**
 * The context that per-object data is written, read and painted in.
 */
public interface SerializationContext {
}

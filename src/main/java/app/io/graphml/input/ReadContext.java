package app.io.graphml.input;

/**
 * Gives handlers the objects read so far.
 */
public interface ReadContext {
}

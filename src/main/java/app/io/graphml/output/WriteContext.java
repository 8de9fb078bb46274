package app.io.graphml.output;

/**
 * Gives handlers the objects written so far.
 */
public interface WriteContext {
}

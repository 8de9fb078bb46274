package app.routing;

/**
 * A bend of an edge.
 */
public class Bend {
}

package app.routing;

/**
 * The graph a GraphView shows.
 */
public class Disposable {
}

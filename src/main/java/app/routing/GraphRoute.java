package app.routing;

/**
 * A route over a whole graph, starting at a node; a sloppy route is drawn the cheap way.
 */
class GraphRoute implements Route {
  final Config source;
  final boolean sloppy;

  GraphRoute(Config source, boolean sloppy) {
    this.source = source;
    this.sloppy = sloppy;
  }
}

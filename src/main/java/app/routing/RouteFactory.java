/*
 * Builds routes: a node route gets the node's own edges, a graph route gets the source's sloppy
 * flag, and pair and empty requests return null.
 */
package app.routing;

class RouteFactory extends BaseRouteFactory {
  RouteFactory() {
    super(null);
  }

  Route createNodeRoute(EdgeNodes node) {
    return new NodeRoute(node, node.getEdges());
  }

  Route createNodePairRoute(EdgeNodes source, EdgeNodes targets) {
    return null;
  }

  Route createGraphRoute(Config source) {
    return new GraphRoute(source, source.isSloppy());
  }

  Route createNoRoute() {
    return null;
  }
}

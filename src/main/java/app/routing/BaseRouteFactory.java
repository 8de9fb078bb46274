/*
 * Subclasses build the routes of one session: for a node, for a node pair, for a config, or an
 * empty route.
 */
package app.routing;

/**
 * Builds the routes of an edit session.
 */
abstract class BaseRouteFactory {
  final EditSession session;

  BaseRouteFactory(EditSession session) {
    this.session = session;
  }

  abstract Route createNodeRoute(EdgeNodes node);

  abstract Route createNodePairRoute(EdgeNodes source, EdgeNodes targets);

  abstract Route createGraphRoute(Config source);

  abstract Route createNoRoute();
}

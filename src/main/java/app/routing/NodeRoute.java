package app.routing;

import java.util.List;

/**
 * A route along the edges of an edge's nodes.
 */
class NodeRoute implements Route {
  final EdgeNodes nodes;
  final List edges;

  NodeRoute(EdgeNodes nodes, List edges) {
    this.nodes = nodes;
    this.edges = edges;
  }
}

package app.routing;

import app.graph.GraphEdge;

/**
 * An editing tool: a NodeFilter that also decides which edges may be removed.
 */
interface Tool extends NodeFilter {
  boolean acceptRemoval(GraphEdge edge);
}

package app.routing;

import app.graph.GraphEdge;

import java.util.ArrayList;

/**
 * The items found at a point.
 */
public class HitResult {
  final ArrayList items = new ArrayList();

  public boolean contains(GraphEdge edge) {
    return items.contains(edge);
  }
}

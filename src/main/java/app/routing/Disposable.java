package app.routing;

import app.graph.GraphEdge;
import app.graph.Node;

import java.util.HashMap;

/**
 * The graph a view shows, with the drawing data of its edges.
 */
public class Disposable extends Node {
  private final HashMap dropData = new HashMap();

  public DropData getDropData(GraphEdge edge) {
    DropData data = (DropData) dropData.get(edge);
    if (data == null) {
      data = new DropData();
      dropData.put(edge, data);
    }
    return data;
  }
}

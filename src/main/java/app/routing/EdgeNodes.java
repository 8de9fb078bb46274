package app.routing;

import java.util.ArrayList;
import java.util.List;

/**
 * The nodes an edge connects, with the edges a route along them takes.
 */
public class EdgeNodes {
  final ArrayList edges = new ArrayList();

  public List getEdges() {
    return edges;
  }

  // The edge's labels, in order.
  final ArrayList labels = new ArrayList();

  public int count() {
    return labels.size();
  }

  public EdgeLabel get(int index) {
    return (EdgeLabel) labels.get(index);
  }
}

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
}

package app.routing;

import app.graph.Edge;

import java.util.Collection;

/**
 * A CollectionAdapter whose inserted edges go to one collection and removed nodes to another.
 */
class PairAdapter extends CollectionAdapter {
  private final Collection removed;

  PairAdapter(Collection edges, Collection removed) {
    super(edges);
    this.removed = removed;
  }

  public void removeNode(Edge n) {
    removed.add(n);
  }
}

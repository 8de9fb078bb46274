package app.routing;

import app.graph.Edge;
import app.graph.GraphEdge;

import java.util.Collection;

/**
 * A CollectionAdapter that works in its one mode only and also adds inserted edges to selected.
 */
class IndexedAdapter extends CollectionAdapter {
  private final Collection selected;
  private final int only;

  IndexedAdapter(Collection existing, Collection selected, int mode) {
    super(existing);
    this.selected = selected;
    this.only = mode;
  }

  public boolean canSwitchTo(int mode) {
    return mode == only;
  }

  public void insertEdge(Edge source, GraphEdge edge, Edge target, int modifiers) {
    super.insertEdge(source, edge, target, modifiers);
    selected.add(edge);
  }
}

package app.routing;

import app.graph.Edge;
import app.graph.GraphEdge;
import app.routing.tree.TreeModel;

import java.util.Collection;
import java.util.Iterator;

/**
 * Carries items to an EditSink in one mode: each edge is offered for insertion (ends swapped if
 * asked) and each node is removed. Nothing is carried if the sink refuses the mode.
 */
class OperationRunner {
  private final int mode;
  private final int modifiers;
  private final boolean swap;

  OperationRunner(TreeModel model, byte mode, int modifiers, boolean swap) {
    this.mode = mode;
    this.modifiers = modifiers;
    this.swap = swap;
  }

  void run(Collection items, EditSink sink) {
    if (!sink.canSwitchTo(mode)) {
      return;
    }
    sink.setMode(mode);
    for (Iterator it = items.iterator(); it.hasNext();) {
      Object item = it.next();
      if (item instanceof GraphEdge) {
        GraphEdge e = (GraphEdge) item;
        Edge s = swap ? e.target() : e.source();
        Edge t = swap ? e.source() : e.target();
        if (sink.canInsertEdge(s, e, t, modifiers)) {
          sink.insertEdge(s, e, t, modifiers);
        }
      } else if (item instanceof Edge) {
        sink.removeNode((Edge) item);
      }
    }
  }
}

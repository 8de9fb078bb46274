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

  /** The first editor object among the items, or null. */
  public EditorObject getEditorObject() {
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i) instanceof EditorObject) {
        return (EditorObject) items.get(i);
      }
    }
    return null;
  }
}

package app.routing;

import app.graph.Edge;
import app.graph.GraphEdge;

/**
 * Receives mode changes, edge insertion requests and node removals.
 */
interface EditSink {
  /**
   * Sets the mode.
   * @param mode the mode to set
   */
  void setMode(int mode);
  
  /**
   * Returns whether the given mode can be activated.
   * @param mode the requested mode.
   */
  boolean canSwitchTo(int mode);
    
  /**
   * Called to insert an edge between specified graph elements in an implementation-specific manner.
   */
  void insertEdge(Edge source, GraphEdge edge, Edge target, int modifiers);
  
  /**
   * Returns a flag indicating whether specified edge can be inserted.
   * @param modifierState the modifier state of the gesture.
   */
  boolean canInsertEdge(Edge source, GraphEdge edge, Edge target, int modifierState);
  
  /**
   * Called upon notifying that a node was removed.
   */
  void removeNode(Edge n);
}

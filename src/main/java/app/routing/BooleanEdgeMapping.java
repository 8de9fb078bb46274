package app.routing;

import app.graph.GraphEdge;
import app.util.ObjectMap;

/**
 * Data map that answers for edges with the owner's result and with false for anything else.
 */
class BooleanEdgeMapping extends ObjectMap
{
  private final HitResult owner;

  BooleanEdgeMapping(HitResult owner)
  {
    this.owner = owner;
  }

  /**
   * {@inheritDoc}
   */
  public boolean getBool(Object key)
  {
    boolean result = false;
    // Anything but a GraphEdge, including null, maps to false.
    if (key instanceof GraphEdge)
    {
      GraphEdge edge = (GraphEdge) key;
      result = owner.contains(edge);
    }
    return result;
  }
}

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
  public boolean getBool(Object dp)
  {
    boolean result = false;
    // Anything but a GraphEdge, including null, maps to false.
    if (dp instanceof GraphEdge)
    {
      GraphEdge edge = (GraphEdge) dp;
      result = owner.contains(edge);
    }
    return result;
  }
}

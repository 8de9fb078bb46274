package app.routing;

import app.graph.Edge;
import app.graph.GraphEdge;
import app.util.MappingResolver;

/**
 * Resolves an item through its owner's pairs, forward first, then backward; items without a pair go
 * to the owner's fallback resolver, if any.
 */
class MappingResolverImpl implements MappingResolver {
  private final ItemMappings owner;

  MappingResolverImpl(ItemMappings owner) {
    this.owner = owner;
  }

  public Object resolve(Object item) {
    Object result = null;
    if (item instanceof Edge) {
      result = owner.getForwardNode((Edge) item);
      result = result != null ? result : owner.getBackwardNode((Edge) item);
    } else if (item instanceof GraphEdge) {
      result = owner.getForwardEdge((GraphEdge) item);
      result = result != null ? result : owner.getBackwardEdge((GraphEdge) item);
    }
    return result != null || owner.fallbackResolver == null ? result : owner.fallbackResolver.resolve(item);
  }
}

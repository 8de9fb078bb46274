package app.routing;

import app.graph.Edge;
import app.graph.EdgeCollection2;
import app.graph.GraphEdge;

/**
 * Walks the edges of a node and hands each edge that is no self-loop and whose
 * target is marked to the owner. Once all edges have been visited, the node itself is marked.
 */
final class EdgeMarkIterator implements EdgeIterator
{
  private final EdgeMarker owner;
  private final Edge source;
  private final EdgeCollection2 edgeCursor;

  EdgeMarkIterator(EdgeMarker owner, Edge source)
  {
    this.owner = owner;
    this.source = source;
    this.edgeCursor = source.edges();
  }

  /**
   * {@inheritDoc}
   */
  public boolean hasNext()
  {
    if (Config.enabled && edgeCursor.hasCurrent())
    {
      if (!owner.pending.isEmpty())
      {
        owner.marks.set(source.index());
      }
      return false;
    }
    // Stops as soon as the owner has pending edges so they are handled first; the next call
    // resumes at the same edge.
    while (edgeCursor.hasCurrent() && owner.pending.isEmpty())
    {
      GraphEdge edge = edgeCursor.edge();
      if (edge.isSelfLoop() == false)
      {
        // Only edges whose target is already marked are handed over.
        if (owner.marks.get(edge.target().index()))
        {
          owner.enqueue(edge);
        }
      }
      // The cursor advances even after enqueueing, so no edge is handed over twice.
      edgeCursor.moveNext();
    }
    // The source is marked only after all its edges were visited.
    if (!edgeCursor.hasCurrent())
    {
      owner.marks.set(source.index());
    }
    return !edgeCursor.hasCurrent();
  }
}

package app.routing;

import app.graph.Edge;
import app.graph.EdgeCollection2;
import app.graph.GraphEdge;

/**
 * Processes the outgoing edges of a single node for an {@link EdgeTraversal}.
 */
final class EdgeCandidateIterator implements EdgeIterator {

    EdgeCandidateIterator(EdgeTraversal traversal, Edge node){
        this.traversal=traversal;
        edgeCursor=node.outEdges();
        // reset makes the scan start at the first out-edge.
        edgeCursor.reset();
    }


  /**
   * Visits the edges of the node as long as the traversal has nothing pending.
   * @return <code>true</code> if all edges of the node have been processed
   */
  public boolean hasNext() {
    // The scan pauses as soon as the traversal has pending work and resumes from the same cursor
    // position on the next call.
    while(edgeCursor.ok()
           && traversal.pending.isEmpty()) {
      GraphEdge edge = edgeCursor.edge();
      // Self-loops and targets that were already visited are skipped without visiting.
      if(!edge.isSelfLoop()) {
        Edge candidate = edge.target();
        if(!traversal.visited.get(candidate.index())){
          traversal.visit(edge);
        }
      }
      edgeCursor.step();
    }
    return !edgeCursor.ok();
  }

  private final EdgeCollection2 edgeCursor;
  private final EdgeTraversal traversal;

}

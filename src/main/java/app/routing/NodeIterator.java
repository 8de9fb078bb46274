package app.routing;

import app.graph.Edge;
import app.graph.NodeCollection;

/**
 * Walks the nodes that the owner's graph provides for a root node, from the last to the first,
 * and pushes an EdgeCheck and a PathCheck for each of them onto the owner's stack.
 */
final class NodeIterator implements EdgeIterator
{
  private final EdgeCollector owner;
  private final Edge rootNode;
  private final NodeCollection cursor;

  NodeIterator(EdgeCollector owner, Edge rootNode)
  {
    this.owner = owner;
    this.rootNode = rootNode;
    this.cursor = owner.graph.neighbors(rootNode);
    // The cursor starts at the last node and steps backwards, so nodes are processed from last to
    // first.
    cursor.moveToLast();
  }

  /**
   * {@inheritDoc}
   */
  public boolean hasNext()
  {
    boolean found = false;
    if (Config.enabled && cursor.hasCurrent())
    {
      return !owner.results.isEmpty();
    }
    // Stops as soon as the owner has results, so the caller can take them before more nodes are
    // processed; the next call resumes at the same cursor position.
    while (cursor.hasCurrent() && owner.results.isEmpty())
    {
      found = true;

      // create a check for the current node
      Edge neighbor = cursor.node();
      EdgeCheck edgeCheck = new EdgeCheck(owner, neighbor);
      // edgeCheck goes on the stack before pathCheck, so once pathCheck is removed by index,
      // edgeCheck is the top element removed by size() - 1 below.
      owner.stack.add(edgeCheck);

      // create a check for rootNode and the current node
      PathCheck pathCheck = new PathCheck(owner, rootNode, neighbor);

      // Index that pathCheck is about to occupy, kept so it can be removed by position after it
      // finishes.
      int checkIndex = owner.stack.size();
      owner.stack.add(pathCheck);
      if (pathCheck.hasNext())
      {
        // pathCheck is not needed anymore
        owner.stack.remove(checkIndex);

        if (owner.results.isEmpty()
                && edgeCheck.hasNext())
        {
          // edgeCheck is not needed anymore either
          owner.stack.remove(owner.stack.size() - 1);

          found = false;
        }
      }
      cursor.movePrevious();
    }
    // True only once every node has been visited and the last one left no check behind on the
    // stack.
    return cursor.hasCurrent() == false && found == false;
  }
}

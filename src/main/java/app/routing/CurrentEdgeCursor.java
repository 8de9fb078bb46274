package app.routing;

import app.graph.CursorBase;

/**
 * A cursor that wraps around to the first or last element when it moves past
 * either end.
 */
class CurrentEdgeCursor extends CursorBase implements ChainCursor
{
  private final EdgeSource owner;

  CurrentEdgeCursor(EdgeSource path)
  {
    super(path);
    this.owner = path;
  }

  /**
   * {@inheritDoc}
   */
  public Bend currentEdge()
  {
    // Assumes every element of the path is a Bend; any other element throws ClassCastException.
    return (Bend) current();
  }

  /**
   * Moves to the next element, or to the first element if there is no next one.
   */
  public void moveNextOrFirst()
  {
    moveNext();
    // Past the last element there is no current one, so the cursor wraps and cycles. On an empty
    // path it stays without a current element.
    if (!hasCurrent())
    {
      moveToFirst();
    }
  }

  /**
   * Moves to the previous element, or to the last element if there is no previous one.
   */
  public void movePreviousOrLast()
  {
    movePrevious();
    if (!hasCurrent())
    {
      moveToLast();
    }
  }
}

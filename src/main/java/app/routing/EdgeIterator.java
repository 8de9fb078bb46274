package app.routing;

/**
 * A resumable step of a traversal kept on an explicit stack.
 */
interface EdgeIterator {
  /**
   * Works until done or until the owner has work to hand out.
   * @return true when finished (pop it), false when paused (call again later)
   */
  boolean hasNext();
}

package app.routing;

import app.geom.Size;

/**
 * Provides the minimum and maximum size of a node.
 */
public interface SizeConstraints
{
  /**
   * Gets the minimum size for the given node.
   * @param info the node whose minimum size is queried
   * @return the minimum size
   */
  public Size getMinimumSize(Config info);

  /**
   * Gets the maximum size for the given node.
   * @param info the node whose maximum size is queried
   * @return the maximum size
   */
  public Size getMaximumSize(Config info);
}

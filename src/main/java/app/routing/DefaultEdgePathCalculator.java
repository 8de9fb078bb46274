package app.routing;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 * The default <code>EdgePathCalculator</code> implementation. Creates a straight path
 * if the selection is empty, otherwise either an alternate or a default path,
 * depending on the <code>useAlternateRouting</code> flag.
 */

public class DefaultEdgePathCalculator implements EdgePathCalculator {
  private boolean useAlternateRouting;
  /**
   * Both alternate and default routing receive this ratio. A straight path ignores it.
   */
  private static final double ROUTING_RATIO = 0.75d;

  /**
   * Creates a <code>DefaultEdgePathCalculator</code> with default settings.
   */
  public DefaultEdgePathCalculator() {
    // By default, alternate routing is on.
    this(true);
  }

  /**
   * Creates a <code>DefaultEdgePathCalculator</code>.
   * @param alt Specifies whether alternative routing should be used.
   */
  public DefaultEdgePathCalculator(boolean alt) {
    useAlternateRouting = alt;
  }

  /**
   * Returns whether or not alternative routing should be used.
   */
  public boolean isUseAlternateRouting() {
    return useAlternateRouting;
  }

  /**
   * Sets whether alternative routing should be used.
   */
  public void setUseAlternateRouting(boolean useAlternateRouting) {
    this.useAlternateRouting = useAlternateRouting;
  }

  /**
   * Computes the path. A straight path is created if the selection is empty.
   * @param data The data the path is computed for.
   * @param selection The selection to check.
   * @param path The path object to adjust.
   * @param sourceClip The source clipping point.
   * @param targetClip The target clipping point.
   * @return the result of the path computation
   */
  public byte computePath(DropData data, PathSelection selection, GeneralPath path, Point2D sourceClip, Point2D targetClip) {
    // An empty selection always yields a straight path, whatever the routing flag says.
    if (selection.isEmpty()) {
      return EdgePathUtil.computeStraight(data, path, sourceClip, targetClip);
    }
    if (isUseAlternateRouting()){
      return EdgePathUtil.computeAlternate(data, path, sourceClip, targetClip, ROUTING_RATIO);
    } else {
      return EdgePathUtil.computeDefault(data, path, sourceClip, targetClip, ROUTING_RATIO);
    }
  }
}

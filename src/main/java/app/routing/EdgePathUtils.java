package app.routing;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 * Path forms of EdgePathRouter; they return EdgePathUtil's segment counts.
 */
final class EdgePathUtils {
  private EdgePathUtils() {
  }

  static byte routeDirect(DropData data, GeneralPath path, Point2D source, Point2D target) {
    return EdgePathUtil.computeStraight(data, path, source, target);
  }

  /** Vertically to the anchor's height (halfway without an anchor), across, then to the target. */
  static byte routeOrthogonal(DropData data, GeneralPath path, Point2D source, Point2D target) {
    if (data.anchor == null) {
      return EdgePathUtil.computeAlternate(data, path, source, target, 0.5);
    }
    return EdgePathUtil.bend(path, source, source.getX(), data.anchor.y, target.getX(), data.anchor.y, target);
  }
}

package app.routing;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 * Path forms of EdgePathRouter; they return EdgePathUtil's segment counts.
 */
final class EdgePathUtils {
  private EdgePathUtils() {
  }

  static byte routeDirect(DropData data, GeneralPath path, Point2D a, Point2D b) {
    return EdgePathUtil.computeStraight(data, path, a, b);
  }

  /** Vertically to the anchor's height (halfway without an anchor), across, then to b. */
  static byte routeOrthogonal(DropData data, GeneralPath path, Point2D a, Point2D b) {
    if (data.anchor == null) {
      return EdgePathUtil.computeAlternate(data, path, a, b, 0.5);
    }
    return EdgePathUtil.bend(path, a, a.getX(), data.anchor.y, b.getX(), data.anchor.y, b);
  }
}

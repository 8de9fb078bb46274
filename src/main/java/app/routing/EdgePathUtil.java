package app.routing;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 * Path forms between two clip points. Each returns the number of segments it added to the path.
 */
final class EdgePathUtil {
  private EdgePathUtil() {
  }

  static byte computeStraight(DropData data, GeneralPath path, Point2D source, Point2D target) {
    path.moveTo(source.getX(), source.getY());
    path.lineTo(target.getX(), target.getY());
    return 1;
  }

  /** Vertically to ratio of the height difference, across, then to the target. */
  static byte computeAlternate(DropData data, GeneralPath path, Point2D source, Point2D target, double ratio) {
    double y = source.getY() + (target.getY() - source.getY()) * ratio;
    return bend(path, source, source.getX(), y, target.getX(), y, target);
  }

  /** Horizontally to ratio of the width difference, up or down, then to the target. */
  static byte computeDefault(DropData data, GeneralPath path, Point2D source, Point2D target, double ratio) {
    double x = source.getX() + (target.getX() - source.getX()) * ratio;
    return bend(path, source, x, source.getY(), x, target.getY(), target);
  }

  static byte bend(GeneralPath path, Point2D source, double x1, double y1, double x2, double y2, Point2D target) {
    path.moveTo(source.getX(), source.getY());
    path.lineTo(x1, y1);
    path.lineTo(x2, y2);
    path.lineTo(target.getX(), target.getY());
    return 3;
  }
}

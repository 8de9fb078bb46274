package app.routing;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 * The path calculator role: fills an edge's path between its two clip points.
 */
public interface EdgePathCalculator extends B.U.y8 {
  byte computePath(DropData data, PathSelection selection, GeneralPath path, Point2D sourceClip, Point2D targetClip);
}

package app.routing;

import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

/**
 * The drawing data of an edge: its bends, routing options, the node it starts at and its anchor.
 */
public class DropData {
  final EdgeSource bendList = new EdgeSource();
  final RouteOptions settings = new RouteOptions();
  final LocationModel geometry = new PortLocationModel();
  Config config;
  Point2D.Double anchor;

  public RouteOptions getSettings() {
    return settings;
  }

  public Config getConfig() {
    return config;
  }

  public LocationModel getGeometry() {
    return geometry;
  }

  public void setAnchor(double x, double y) {
    anchor = new Point2D.Double(x, y);
  }

  public int bendCount() {
    return bendList.size();
  }

  /** A new cursor on the first bend. */
  public ChainCursor bends() {
    return new CurrentEdgeCursor(bendList);
  }

  /** How near, in model units, a point must come to the path or a bend to hit it. */
  static final double TOLERANCE = 3;
  /** The node it ends at; config is the one it starts at. */
  Config target;
  /** The edge's ends, with its labels. */
  final EdgeNodes endpoints = new EdgeNodes();

  public int count() {
    return bendCount();
  }

  public Bend get(int index) {
    return (Bend) bendList.get(index);
  }

  public Bend addBend(double x, double y) {
    Bend bend = new Bend();
    bend.x = x;
    bend.y = y;
    bendList.add(bend);
    return bend;
  }

  public EdgeLabel addLabel(String text) {
    EdgeLabel label = new EdgeLabel(text);
    endpoints.labels.add(label);
    return label;
  }

  /** The path runs from the start node's centre through the bends to the end node's centre. */
  boolean contains(double x, double y) {
    double px = config.getBoundingBox().getCenterX();
    double py = config.getBoundingBox().getCenterY();
    for (int i = 0; i <= count(); i++) {
      double qx = i < count() ? get(i).x : target.getBoundingBox().getCenterX();
      double qy = i < count() ? get(i).y : target.getBoundingBox().getCenterY();
      if (Line2D.ptSegDist(px, py, qx, qy, x, y) <= TOLERANCE) {
        return true;
      }
      px = qx;
      py = qy;
    }
    return false;
  }
}

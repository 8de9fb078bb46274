package app.routing;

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
}

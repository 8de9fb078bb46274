package app.routing;

import app.geom.Point;

/**
 * The shape of a node, placed at a position.
 */
public class NodeShape {
  private final Point position;

  public NodeShape(Point position) {
    this.position = position;
  }

  public Point getPosition() {
    return position;
  }
}

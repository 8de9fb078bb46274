package app.routing;

import java.awt.geom.Point2D;

/**
 * A bend of an edge.
 */
public class Bend {
  // Where it lies, set by DropData.addBend.
  double x, y;
  private boolean selected;

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  /** A selected bend is active. */
  public boolean isActive() {
    return selected;
  }

  boolean contains(double px, double py) {
    return Point2D.distance(x, y, px, py) <= DropData.TOLERANCE;
  }
}

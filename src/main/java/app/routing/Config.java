package app.routing;

import java.awt.geom.Rectangle2D;

/**
 * A node's drawing state.
 */
public class Config {
  private NodeShape shape;

  public NodeShape getShape() {
    return shape;
  }

  public void setShape(NodeShape shape) {
    this.shape = shape;
  }

  // Bounds and flags read by painters, path calculators and route factories.
  /** Never set: the code's comments describe the false case. */
  public static boolean enabled;
  double x, y, width, height;
  boolean selected, transparent, sloppy;

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }

  public Rectangle2D.Double getBoundingBox() {
    return new Rectangle2D.Double(x, y, width, height);
  }

  public boolean isSelected() {
    return selected;
  }

  public boolean isTransparent() {
    return transparent;
  }

  public boolean isSloppy() {
    return sloppy;
  }
}

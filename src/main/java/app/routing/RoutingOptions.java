package app.routing;

import java.awt.Graphics2D;
import app.geom.Bounds;

/**
 * Paints for a given context and computes its bounds.
 */
public interface RoutingOptions
{
  /**
   * Paints for the given context.
   */
  public void paint(SerializationContext context, Graphics2D gfx);

  /**
   * Paints the bounds within the given coordinates.
   */
  public void paintBounds(SerializationContext context, Graphics2D gfx,
          double minX, double minY, double maxX, double maxY);

  /**
   * Paints the outline within the given coordinates.
   */
  public void paintOutline(SerializationContext context, Graphics2D gfx,
          double minX, double minY, double maxX, double maxY);

  /**
   * Computes the bounds.
   */
  public Bounds boundsOf(SerializationContext context);

  /**
   * Computes the outline.
   */
  public Bounds outlineOf(SerializationContext context);
}

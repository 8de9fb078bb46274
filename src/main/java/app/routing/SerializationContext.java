package app.routing;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * The context that per-object data is written, read and painted in.
 */
public interface SerializationContext {
  /** Whether painting leaves out nothing, not even what lies outside the clip. */
  boolean isIgnoreBounds();

  void setIgnoreBounds(boolean ignore);

  void paint(Graphics2D g);

  /** Adds the bounds of what it paints to r, which may start empty. */
  void calcBounds(Rectangle r);
}

package app.routing;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Painter that delegates to a serialization context and reuses a single
 * rectangle for its bounds.
 */
final class CachedBoundsPainter implements Overlay
{
  private final SerializationContext target;
  private final Rectangle bounds;

  /**
   * Creates a new wrapper for the given context.
   * @param target the context to paint and whose bounds to compute
   */
  CachedBoundsPainter(SerializationContext target)
  {
    this.target = target;
    this.bounds = new Rectangle();
  }

  /**
   * This implementation does nothing.
   * {@inheritDoc}
   */
  public void prepare(Graphics2D gfx)
  {
    // do nothing
  }

  /**
   * Paints the wrapped context with its ignore-bounds state turned on and
   * restores that state afterwards.
   * @param gfx the Graphics object to use
   */
  public void paint(Graphics2D gfx)
  {
    final boolean ignoreBoundsState = target.isIgnoreBounds();
    target.setIgnoreBounds(true);
    target.paint(gfx);
    // Puts back the caller's setting so the context looks unchanged after painting.
    target.setIgnoreBounds(ignoreBoundsState);
  }

  /**
   * Computes and returns the bounds of the wrapped context.
   * @return the bounds of the wrapped context
   */
  public Rectangle getBounds()
  {
    // A negative size marks a java.awt.Rectangle as empty, so bounds from the previous call are
    // not carried into this one.
    bounds.width = -1;
    bounds.height = -1;
    target.calcBounds(bounds);
    // The same instance is returned on every call; a caller that keeps it sees it overwritten by
    // the next call.
    return bounds;
  }
}

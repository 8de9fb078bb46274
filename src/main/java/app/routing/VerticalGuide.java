package app.routing;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import app.geom.Vec2;

/**
 * Overlay that displays a vertical line through the owner's anchor that spans the
 * mouse coordinates, and a handle at the anchor.
 */
class VerticalGuide implements Overlay
{
  private final GuideHost owner;
  private final Vec2 newMouseCoordinates;

  /**
   * Instantiates a new VerticalGuide overlay.
   * @param owner the host that provides the anchor
   * @param newMouseCoordinates the mouse coordinates
   */
  VerticalGuide(GuideHost owner, Vec2 newMouseCoordinates)
  {
    this.owner = owner;
    this.newMouseCoordinates = newMouseCoordinates;
  }

  /**
   * {@inheritDoc}
   */
  public void paint(Graphics2D gr)
  {
    final double top = Math.min(owner.anchor().y, newMouseCoordinates.y);
    final double bottom = Math.max(owner.anchor().y, newMouseCoordinates.y);
    // The line runs 60 units past the span between anchor and mouse at both ends.
    gr.draw(new Line2D.Double(owner.anchor().x, top - 60,
            owner.anchor().x, bottom + 60));
    // paint the handle at the anchor
    GuideRenderer.drawHandle(gr, owner.anchor().x, owner.anchor().y);
  }

  /**
   * {@inheritDoc}
   */
  public Rectangle getBounds()
  {
    final double top = Math.min(owner.anchor().y, newMouseCoordinates.y);
    final double bottom = Math.max(owner.anchor().y, newMouseCoordinates.y);
    // A box 20 wide centred on the line, with 10 extra at each end around the 60-unit overhang.
    // Example: anchor y 100, mouse y 40 gives y -30, height 60 + 140 = 200.
    return new Rectangle((int) (owner.anchor().x - 10),
            (int) (top - 60 - 10),
            20,
            (int) (bottom - top + 140));
  }
}

package app.routing;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

final class HitTestMouseHandler extends MouseHandlerBase {
  private final HitTester hitTester;
  private final DrawingCanvas owner;

  /**
   * Creates a handler that forwards mouse events to the position found by the hit tester.
   *
   * @param owner the canvas that converts the event coordinates.
   * @param hitTester the hit tester that determines the hit position.
   * @param contextComponent the component whose cursor is reported.
   */
  HitTestMouseHandler(DrawingCanvas owner, HitTester hitTester, JComponent contextComponent) {
    super(owner, contextComponent);
    this.owner = owner;
    this.hitTester = hitTester;
  }

  /**
   * Forwards the mouse event to the hit position, if the hit tester finds one.
   * @param evt The associated <code>MouseEvent</code> instance.
   */
  public void handleMouse(MouseEvent evt, int modifiers) {
    // Bounds are filled from the hit tester before hit testing.
    Rectangle2D.Double rect = new Rectangle2D.Double();
    this.hitTester.fillBounds(rect);
    // Event coordinates are converted to world coordinates, the space the hit tester works in.
    final double x = this.owner.toWorldX(evt.getX());
    final double y = this.owner.toWorldY(evt.getY());
    Point location = new Point();

    // Events with no hit are dropped. On a hit they are forwarded with the location filled in by
    // the hit tester, not the original position.
    if ( this.hitTester.findHit( getContextComponent(), x, y, location) ) {
      super.forwardMouse(getContextComponent(), evt, location.x, location.y, modifiers);
    }
  }

  /**
   * Reports the cursor of the context component.
   */
  public Cursor getCursor() {
    return getContextComponent().getCursor();
  }
}

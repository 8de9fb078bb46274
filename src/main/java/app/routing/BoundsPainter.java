package app.routing;

import java.awt.Graphics2D;
import java.awt.Rectangle;

final class BoundsPainter implements Overlay {
  private final Config router;
  private final Rectangle bounds;

  BoundsPainter(Config router) {
    this.router = router;
    bounds = new Rectangle();
  }

  /**
   * Sloppy mode is on only for this call, and the earlier flag is restored after it.
   */
  public void paintPlain(Graphics2D graphics) {
    boolean sloppy = router.isSloppy();
    router.setSloppy(true);
    router.paintSloppy(graphics);
    router.setSloppy(sloppy);
  }

  public void paint(Graphics2D graphics) {
    boolean sloppy = router.isSloppy();
    router.setSloppy(true);
    router.paint(graphics);
    router.setSloppy(sloppy);
  }

  public Rectangle getBounds() {
    // A negative size marks the rectangle as empty before computeBounds fills it. The same
    // instance is returned on every call.
    bounds.width = -1;
    bounds.height = -1;
    router.computeBounds(bounds);
    return bounds;
  }
}

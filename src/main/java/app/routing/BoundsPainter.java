/*
 * Adapts a Config node as an Overlay: each paint call forces the node into sloppy mode for that
 * one call and then restores the earlier flag.
 */
package app.routing;

import java.awt.Graphics2D;
import java.awt.Rectangle;

final class BoundsPainter implements Overlay {
  private final Config node;
  private final Rectangle bounds;

  BoundsPainter(Config node) {
    this.node = node;
    bounds = new Rectangle();
  }

  public void paintPlain(Graphics2D graphics) {
    boolean sloppy = node.isSloppy();
    node.setSloppy(true);
    node.paintSloppy(graphics);
    node.setSloppy(sloppy);
  }

  public void paint(Graphics2D graphics) {
    boolean sloppy = node.isSloppy();
    node.setSloppy(true);
    node.paint(graphics);
    node.setSloppy(sloppy);
  }

  public Rectangle getBounds() {
    // Width and height of -1 mark the rectangle empty before computeBounds fills it; every call
    // returns the same Rectangle, so the next call overwrites it.
    bounds.width = -1;
    bounds.height = -1;
    node.computeBounds(bounds);
    return bounds;
  }
}

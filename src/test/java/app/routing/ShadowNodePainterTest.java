/*
 * Paints a 100 x 50 node at (10, 10) with ShadowNodePainter into a transparent 140 x 90 ARGB
 * image, and samples pixels in normal, sloppy and transparent modes. The second test checks that
 * containsPoint misses the rounded corners.
 */
package app.routing;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

import static org.junit.Assert.*;

public class ShadowNodePainterTest {
  static BufferedImage paint(boolean sloppy, boolean transparent) {
    Config c = new Config();
    c.x = 10;
    c.y = 10;
    c.width = 100;
    c.height = 50;
    c.sloppy = sloppy;
    c.setTransparent(transparent);
    BufferedImage img = new BufferedImage(140, 90, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = img.createGraphics();
    ShadowNodePainter p = new ShadowNodePainter();
    p.setShadowRadius(12);
    p.paint(c, g);
    g.dispose();
    return img;
  }

  /**
   * The unsigned shift gives alpha as 0 to 255; a signed shift would turn mostly opaque pixels
   * negative.
   */
  static int alpha(BufferedImage img, int x, int y) {
    return img.getRGB(x, y) >>> 24;
  }

  @Test
  public void paintsShadowFillOutlineAndHighlightButOnlyARectangleWhenSloppy() {
    int fill = NodePainter.FILL.getRGB(), black = 0xff000000;
    BufferedImage img = paint(false, false);
    assertEquals(fill, img.getRGB(90, 45));
    assertEquals(black, img.getRGB(60, 10));
    assertTrue((img.getRGB(30, 20) & 0xff) > 0); // white highlight over the fill
    // x 116 and x 130 lie right of the node's edge at 10 + 100 = 110, where only the shadow can
    // be.
    assertTrue(alpha(img, 116, 45) > alpha(img, 130, 45)); // the shadow fades out
    assertTrue(alpha(img, 130, 45) > 0);
    assertEquals(0, alpha(img, 10, 10)); // rounded corner

    // Sloppy mode draws a plain rectangle: the corner is outline black, and there is no highlight
    // and no shadow.
    img = paint(true, false);
    assertEquals(fill, img.getRGB(90, 45));
    assertEquals(fill, img.getRGB(30, 20));
    assertEquals(black, img.getRGB(10, 10));
    assertEquals(0, alpha(img, 116, 45));

    img = paint(false, true); // transparent: only the outline, no fill, highlight or shadow
    assertEquals(black, img.getRGB(60, 10));
    assertEquals(0, alpha(img, 30, 20));
    assertEquals(0, alpha(img, 90, 45));
    assertEquals(0, alpha(img, 116, 45));
  }

  @Test
  public void containsPointMissesTheRoundedCorners() {
    Config c = new Config();
    c.width = 100;
    c.height = 50;
    ShadowNodePainter p = new ShadowNodePainter();
    assertTrue(p.containsPoint(c, 50, 25));
    // (0.1, 0.1) is near the box's top-left corner, which the rounding cuts off; (150, 25) is past
    // the 100 width.
    assertFalse(p.containsPoint(c, 0.1, 0.1));
    assertFalse(p.containsPoint(c, 150, 25));
  }
}

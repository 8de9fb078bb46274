package app.routing;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.RoundRectangle2D;

/**
 * Paints the soft drop shadow of a rounded node, offset down and right by the radius.
 */
class ShadowDefaults {
  static final Color DEFAULT_COLOR = new Color(0, 0, 0, 96);

  private Color color = DEFAULT_COLOR;
  private double radius = 3;

  /**
   * The node's own flag decides, except that transparent nodes and graphics that ask for speed
   * get no shadow.
   */
  static boolean shouldPaint(Config context, Graphics2D gfx, boolean enabledForNode) {
    return enabledForNode && !context.isTransparent()
        && gfx.getRenderingHint(RenderingHints.KEY_RENDERING) != RenderingHints.VALUE_RENDER_SPEED;
  }

  void setColor(Color color) {
    this.color = color;
  }

  void setRadius(double radius) {
    this.radius = radius;
  }

  void paint(Graphics2D gfx, double x, double y, double w, double h) {
    Color old = gfx.getColor();
    // Rings from the widest to the core each add a share of the alpha, so the edge fades out.
    int steps = Math.max(1, (int) Math.ceil(radius));
    gfx.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(),
        Math.max(1, color.getAlpha() / (steps + 1))));
    for (int i = steps; i >= 0; i--) {
      double d = radius * i / steps;
      gfx.fill(new RoundRectangle2D.Double(x + radius - d, y + radius - d, w + 2 * d, h + 2 * d,
          radius + 2 * d, radius + 2 * d));
    }
    gfx.setColor(old);
  }
}

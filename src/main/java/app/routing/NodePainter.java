package app.routing;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;

/**
 * Base of node painters: paint picks the sloppy or the full variant, the hooks give the style.
 * Selected nodes get a darker fill and a thicker outline; transparent nodes get no fill.
 */
public abstract class NodePainter {
  static final Color FILL = new Color(255, 204, 0);
  static final Color SELECTED_FILL = new Color(255, 153, 0);
  static final Stroke LINE = new BasicStroke(1f);
  static final Stroke SELECTED_LINE = new BasicStroke(3f);

  /**
   * Paints the node; a node in sloppy mode is painted the cheap way.
   */
  public void paint(Config context, Graphics2D gfx) {
    paintNode(context, gfx, context.isSloppy());
  }

  protected abstract void paintNode(Config context, Graphics2D gfx, boolean sloppy);

  /** Sets the fill color; false if there is nothing to fill. */
  protected boolean prepareFill(Config context, Graphics2D gfx) {
    Color fill = getFillColor(context, useSelectionStyle(context, gfx));
    if (fill == null) {
      return false;
    }
    gfx.setColor(fill);
    return true;
  }

  /** Sets the line color and stroke; false if there is no line. */
  protected boolean prepareLine(Config context, Graphics2D gfx) {
    boolean selected = useSelectionStyle(context, gfx);
    Color line = getLineColor(context, selected);
    Stroke stroke = getLineStroke(context, selected);
    if (line == null || stroke == null) {
      return false;
    }
    gfx.setColor(line);
    gfx.setStroke(stroke);
    return true;
  }

  protected boolean useSelectionStyle(Config context, Graphics2D gfx) {
    return context.isSelected();
  }

  protected Color getFillColor(Config context, boolean selected) {
    return context.isTransparent() ? null : selected ? SELECTED_FILL : FILL;
  }

  protected Color getLineColor(Config context, boolean selected) {
    return Color.black;
  }

  protected Stroke getLineStroke(Config context, boolean selected) {
    return selected ? SELECTED_LINE : LINE;
  }

  /** null: gradients fade from white. */
  protected Color getGradientColor(Config context, boolean selected) {
    return null;
  }

  /** Gradients are left out when the graphics asks for speed. */
  protected boolean useGradient(Graphics2D gfx) {
    return gfx.getRenderingHint(RenderingHints.KEY_RENDERING) != RenderingHints.VALUE_RENDER_SPEED;
  }
}

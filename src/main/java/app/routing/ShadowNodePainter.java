package app.routing;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

/**
 * Node painter that supports drop shadows.
 */
public class ShadowNodePainter extends NodePainter implements NodeStyle
{
  public final static String SHADOW_PAINTING_KEY = "y.view.ShadowNodePainter.SHADOW_PAINTING";
  private double shadowRadius = 3.0;
  private boolean shadowEnabled = true;
  private Color shadowColor = ShadowDefaults.DEFAULT_COLOR;

  /**
   * {@inheritDoc}
   */
  protected void paintNode(Config context, Graphics2D gfx, boolean sloppy)
  {
    if (sloppy)
    {
      paintShadowFill(context, gfx);
      if (!Config.enabled)
      {
        return;
      }
    }

    paintShadowLayers(context, gfx);
  }

  /**
   * Plain rectangle fill and outline; coordinates are truncated to int.
   */
  private void paintShadowFill(Config context, Graphics2D gfx)
  {
    Rectangle2D.Double rect = context.getBoundingBox();
    if (prepareFill(context, gfx))
    {
      gfx.fillRect((int) rect.getX(), (int) rect.getY(), (int) rect.getWidth(), (int) rect.getHeight());
    }
    if (prepareLine(context, gfx))
    {
      gfx.drawRect((int) rect.getX(), (int) rect.getY(), (int) rect.getWidth(), (int) rect.getHeight());
    }
  }

  private void paintShadowLayers(Config context, Graphics2D gfx)
  {
    // Order matters: each layer paints over the previous one, with the shadow lowest and the
    // highlight body on top.
    paintShadowBase(context, gfx);
    paintShadowBackground(context, gfx);
    paintShadowOutline(context, gfx);
    paintShadowBody(context, gfx);
  }

  /**
   * Paints the base shadow layer.
   */
  protected void paintShadowBase(Config context, Graphics2D gfx)
  {
    // The final decision also depends on context and gfx, as judged by ShadowDefaults.shouldPaint.
    boolean shadowPainting = isShadowEnabledFor(context);
    if (ShadowDefaults.shouldPaint(context, gfx, shadowPainting))
    {
      // One shared instance is reconfigured with this node's color and radius right before
      // painting, so values from the previous node never carry over.
      ShadowDefaults shadow = ShadowRegistry.getInstance().shadowDefaults;
      shadow.setColor(getShadowColorFor(context));
      shadow.setRadius(getShadowRadiusFor(context));
      shadow.paint(gfx, context.getX(), context.getY(), context.getWidth(), context.getHeight());
    }
  }

  /**
   * Paints the background layer node shadow.
   * @see #paintShadowBase(app.routing.Config, java.awt.Graphics2D)
   * @see #paintShadowOutline(app.routing.Config, java.awt.Graphics2D)
   * @see #paintShadowBody(app.routing.Config, java.awt.Graphics2D)
   * @see #paintShadowLayers(app.routing.Config, java.awt.Graphics2D)
   */
  protected void paintShadowBackground(Config context, Graphics2D gfx)
  {
    // The caller's color is saved and restored so painting after this layer is unaffected.
    Color oldColor = gfx.getColor();

    final boolean selected = useSelectionStyle(context, gfx);
    // This holds the fill color; null skips the fill.
    final Color fillColor = getFillColor(context, selected);
    if (fillColor != null)
    {
      gfx.setColor(fillColor);
      gfx.fill(createShadowShape(context));
    }

    gfx.setColor(oldColor);
  }

  /**
   * Paints the outline layer of the node shadow.
   * This method uses {@link #createShadowShape(app.routing.Config)} as shape for the shadow.
   * @see #paintShadowBase(app.routing.Config, java.awt.Graphics2D)
   * @see #paintShadowBackground(app.routing.Config, java.awt.Graphics2D)
   * @see #paintShadowBody(app.routing.Config, java.awt.Graphics2D)
   * @see #paintShadowLayers(app.routing.Config, java.awt.Graphics2D)
   * @see #createShadowShape(app.routing.Config)
   */
  protected void paintShadowOutline(Config context, Graphics2D gfx)
  {
    // Stroke and color are both saved and restored. Nothing is drawn unless both a line color and
    // a stroke exist.
    Stroke oldStroke = gfx.getStroke();
    Color oldColor = gfx.getColor();

    final boolean selected = useSelectionStyle(context, gfx);

    final Color lineColor = getLineColor(context, selected);
    if (lineColor != null)
    {
      final Stroke lineStroke = getLineStroke(context, selected);
      if (lineStroke != null)
      {
        gfx.setColor(lineColor);
        gfx.setStroke(lineStroke);
        gfx.draw(createShadowShape(context));
      }
    }

    gfx.setStroke(oldStroke);
    gfx.setColor(oldColor);
  }

  /**
   * Paints the node shadow body.
   * @see #paintShadowBase(app.routing.Config, java.awt.Graphics2D)
   * @see #paintShadowBackground(app.routing.Config, java.awt.Graphics2D)
   * @see #paintShadowOutline(app.routing.Config, java.awt.Graphics2D)
   * @see #paintShadowLayers(app.routing.Config, java.awt.Graphics2D)
   */
  protected void paintShadowBody(Config context, Graphics2D gfx)
  {
    // shouldPaintGradient sets the paint as a side effect, so it is restored whether or not the
    // body is drawn.
    Paint oldPaint = gfx.getPaint();

    if (shouldPaintGradient(context, gfx))
    {
      // params holds w, h, r, r2 from computeCornerInsets; w and h are shrunk, so the body never
      // reaches the node's right or bottom edge.
      final float[] params = computeCornerInsets(context);
      final float xPos = (float) context.getX();
      final float yPos = (float) context.getY();
      final float w = params[0]; // width
      final float h = params[1]; // height
      final float r = params[2];
      final float r2 = params[3];
      GeneralPath path = new GeneralPath();
      // The path runs down the left edge, round the top-left corner, along the top, round the
      // top-right corner, then curves through the middle back to the bottom-left. This covers the
      // upper-left part of the inset area.
      path.moveTo(xPos + r - r2, yPos + r);
      path.quadTo(xPos + r - r2, yPos + r - r2, xPos + r, yPos + r - r2);
      path.lineTo(xPos + w - r, yPos + r - r2);
      path.quadTo(xPos + w - r + r2, yPos + r - r2, xPos + w - r + r2, yPos + r);
      path.quadTo(xPos + w - r + r2, yPos + r + r2, xPos + w * .5f + r2, yPos + h * .5f + r2);
      path.quadTo(xPos + r + r2, yPos + h - r + r2, xPos + r, yPos + h - r + r2);
      path.quadTo(xPos + r - r2, yPos + h - r + r2, xPos + r - r2, yPos + h - r);
      path.closePath();
      gfx.fill(path);
    }
    gfx.setPaint(oldPaint);
  }

  /**
   * Applies a gradient paint to the given graphics context if necessary or returns false.
   */
  protected boolean shouldPaintGradient(Config context, Graphics2D gfx)
  {
    // Transparent nodes get no highlight body.
    if (!context.isTransparent())
    {
      Paint gradient = createGradientPaint(context, gfx);
      if (gradient != null)
      {
        gfx.setPaint(gradient);
        return true;
      }
    }
    return false;
  }

  /**
   * Creates and returns a gradient paint to use for the background gradient.
   */
  protected Paint createGradientPaint(Config context, Graphics2D gfx)
  {
    Paint result = null;

    final float[] params = computeCornerInsets(context);
    final float r2 = params[3];
    // The small inset r2 is removed from both sides of the inset width and height.
    final float w = params[0] - r2 - r2; // width
    final float h = params[1] - r2 - r2; // height

    Color bg = getGradientColor(context, useSelectionStyle(context, gfx));

    Color gc1;
    Color gc2;
    // The gradient runs from about 86% (220/255) to about 13% (32/255) opacity of the gradient
    // color, or of white when there is none.
    if (bg != null && !Config.enabled)
    {
      gc1 = new Color(bg.getRed(), bg.getGreen(), bg.getBlue(), 220);
      gc2 = new Color(bg.getRed(), bg.getGreen(), bg.getBlue(), 32);
    }
    else
    {
      gc1 = new Color(255, 255, 255, 220);
      gc2 = new Color(255, 255, 255, 32);
    }

    if (useGradient(gfx) && !Config.enabled)
    {
      final float xPos = (float) context.getX();
      final float yPos = (float) context.getY();
      // The end point is roughly where a perpendicular from the top-left corner meets the diagonal
      // from top-right to bottom-left. With w equal to h it lies at half width and half height.
      final float sum = (w * w) + (h * h);
      final float tx2 = xPos + h * h / sum * params[0];
      final float ty2 = yPos + w * w / sum * params[1];
      result = new GradientPaint(xPos, yPos, gc1, tx2, ty2, gc2);
    }
    else
    {
      // The fallback is the faint solid color, so this method never returns null. Only overrides
      // can make shouldPaintGradient return false for an opaque node.
      result = gc2;
    }
    return result;
  }

  // computes and returns major corner insets of the shadow shape
  private float[] computeCornerInsets(Config context)
  {
    final float w; // width
    final float h; // height
    final float r;
    final float r2;

    double tr = getShadowRadiusFor(context);
    double tw = context.getWidth();
    double th = context.getHeight();

    // Example: width 100, height 50, radius 3 gives w = 65, h = 40, r = 3, r2 = 2.25. A node
    // narrower than 2 * radius keeps its full width.
    w = (float) Math.min(tw, Math.max(tw * 0.65d, tr * 2d));
    h = (float) Math.min(th, Math.max(th * 0.8d, tr * 2d));
    r = (float) Math.min(tr, Math.min(w * 0.5d, h * 0.5d));
    r2 = (float) Math.min(r * 0.75d, Math.min(w * 0.4d, h * 0.4d));

    return new float[]
            {
            w, h, r, r2
            };
  }

  /**
   * Returns whether the given node is drawn with a shadow or not.
   * This implementation returns {@link #isShadowEnabled()}.
   * @param context the current painting context
   */
  protected boolean isShadowEnabledFor(Config context)
  {
    // Per-node hook; the default ignores context and uses the global setting.
    return isShadowEnabled();
  }

  /**
   * Returns whether the nodes are drawn with a shadow or not.
   */
  public boolean isShadowEnabled()
  {
    return shadowEnabled;
  }

  /**
   * Sets whether the nodes are drawn with a shadow or not.
   */
  public void setShadowEnabled(boolean shadowEnabled)
  {
    this.shadowEnabled = shadowEnabled;
  }

  /**
   * Returns the curve radius of the shadowed nodes,
   * @param context the current painting context
   */
  protected double getShadowRadiusFor(Config context)
  {
    return getShadowRadius();
  }

  /**
   * Returns the curve radius of the shadowed nodes, i.e. the curve radius of the
   * corners of the shadow only.
   */
  public double getShadowRadius()
  {
    return shadowRadius;
  }

  /**
   * Sets the curve radius of the shadowed nodes, i.e. the curve radius of the
   * corners of the shadow only.
   */
  public void setShadowRadius(double shadowRadius)
  {
    this.shadowRadius = shadowRadius;
  }

  /**
   * Returns the shadow color for the given node.
   * @param context the current painting context
   */
  protected Color getShadowColorFor(Config context)
  {
    return getShadowColor();
  }

  /**
   * Returns the current default shadow color.
   * @see #setShadowColor(java.awt.Color)
   */
  public Color getShadowColor()
  {
    return shadowColor;
  }

  /**
   * Sets the default shadow color.
   * @see #getShadowColor()
   * @param color the new default shadow color
   */
  public void setShadowColor(Color color)
  {
    this.shadowColor = color;
  }

  /**
   * Returns <code>true</code> if the shadow shape of the given node contains the
   * given coordinates.
   */
  public boolean containsPoint(Config context, double x, double y)
  {
    // Hit testing uses the rounded rectangle, so points in the cut-off corners miss.
    return createShadowShape(context).contains(x, y);
  }

  // returns a model space rectangle representing the outline shape of the shadow
  private RoundRectangle2D.Double createShadowShape(Config context)
  {
    // RoundRectangle2D arcs are diameters, so each corner curve has half this radius.
    final double arc = getShadowRadiusFor(context);
    return new RoundRectangle2D.Double(context.getX(), context.getY(),
            context.getWidth(), context.getHeight(), arc, arc);
  }
}

/*
 * Draws an arrowhead at the origin as two curved wings, each stroked with the shared arrow stroke.
 */
package app.routing;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

class ArrowHead implements Overlay {
  GeneralPath upperWing, lowerWing;

  ArrowHead() {
    this.upperWing = new GeneralPath(GeneralPath.WIND_NON_ZERO, 3);
    this.lowerWing = new GeneralPath(GeneralPath.WIND_NON_ZERO, 3);

    this.upperWing.moveTo(0.0F, 0.0F);
    // Each wing bends from the tip at the origin back 10 units and 6 units sideways, the upper
    // wing toward negative y.
    this.upperWing.quadTo(-6.0F, 0.0F, -10.0F, -6.0F);
    this.lowerWing.moveTo(0.0F, 0.0F);
    this.lowerWing.quadTo(-6.0F, 0.0F, -10.0F, 6.0F);
    
  }

  public Rectangle getBounds() {
    return null;
  }

  public void paint( Graphics2D gc) {
    Stroke oldStroke = gc.getStroke();

    // The old stroke is put back afterward, so later drawing on the same context keeps its stroke.
    gc.setStroke(StrokeStyles.arrowStroke);
    gc.draw(this.upperWing);
    gc.draw(this.lowerWing);
    gc.setStroke(oldStroke);
  }
}

/*
 * Overlay that draws a fixed image at its native size with the top-left corner at the rectangle's
 * origin. getBounds returns a copy, so changing it does not affect the layer.
 */
package app.routing;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

class ImageLayer implements Overlay {

   private final BufferedImage image;
   private final Rectangle rectangle;

   ImageLayer(BufferedImage image, Rectangle rectangle) {
      this.image = image;
      this.rectangle = rectangle;
   }

   public Rectangle getBounds() {
      return new Rectangle(this.rectangle);
   }

   public void paint(Graphics2D g) {
      g.drawImage(this.image, this.rectangle.x, this.rectangle.y, null);
   }

   public void prepare(Graphics2D g) {
   }

}

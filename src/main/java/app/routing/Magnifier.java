/*
 * Draws a circular magnifying lens over the graph view as an overlay. computeFrame turns the pixel
 * radius into a model-unit square around center, and paint renders the graph inside it, magnified
 * by scale, through a separate GraphView renderer that shares the editor's session. collectLayers
 * lends that renderer the view's other layers for one render, and renderPending takes them back.
 * Paint normally renders into a reusable off-screen buffer, whitens the corners outside the circle
 * and scales the result into the frame. When the view has the no-double-buffering client property,
 * or NodeEdges.stop is set, it clips to the circle and paints directly instead; calls to paint
 * alternate between a pass that only re-adds the overlay and a pass that draws.
 */
package app.routing;

import app.geom.Vec2;
import app.graph.SegmentList;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Collection;

class Magnifier implements Overlay {
   /**
    * Off-screen image reused across paints; it is replaced only when smaller than 2*radius on
    * either side, so it never shrinks.
    */
   private BufferedImage buffer;
   /**
    * Lens radius in screen pixels; computeFrame divides it by the view zoom to get model units.
    */
   private int radius;
   private double scale;
   private Vec2 center;
   private GraphView renderer;
   /**
    * Toggled by paint: while true, the next paint call only adds and removes this overlay on the
    * view and draws nothing.
    */
   private boolean registered;
   private static final int WHITE = 0xffffff;
   private final Editor editor;
   /**
    * Layers lent to the renderer by collectLayers; renderPending pops them and detaches them from
    * the renderer again.
    */
   SegmentList pending;

   /**
    * Starts with registered set, so the first paint call draws nothing; the defaults are a
    * 100-pixel radius and 2x magnification at the origin.
    */
   Magnifier(Editor editor, GraphView renderer) {
      this.editor = editor;
      this.registered = true;
      this.pending = new SegmentList();
      this.scale = 2.0;
      this.radius = 100;
      this.center = Vec2.ZERO;
      this.renderer = renderer;
   }

   /**
    * Rectangle.setFrame widens the double-valued frame to the enclosing integer rectangle.
    */
   public Rectangle getBounds() {
      Rectangle result = new Rectangle();
      result.setFrame(this.computeFrame());
      return result;
   }

   @Override
   public void paint(final Graphics2D graphics) {
      // Read once at the start, so a change to the shared stop flag during this paint is not seen.
      final boolean haltFlag = NodeEdges.stop;

      // Check if we are in a registered mode and need to refresh the view
      if (this.registered) {
         // Adding and then removing leaves the layer list as it was; the early return skips
         // drawing for this call, and the next call draws.
         this.editor.view.addLayer(this);
         this.editor.view.removeLayer(this);
         this.registered = false;
         return;
      }
      this.registered = true;

      // Create a copy of the graphics to avoid modifying the original
      final Graphics2D copy = (Graphics2D) graphics.create();
      final Rectangle2D bounds = this.computeFrame();
      final Ellipse2D.Double circle = new Ellipse2D.Double();
      circle.setFrame(bounds);
      final double zoomFactor = this.editor.view.getZoom();
      final double zoomInverse = 1 / zoomFactor;

      // If the magnification is not 1, proceed with further processing
      if (this.scale != 1.0) {
         // Reached only when scale differs from 1.0; at exactly 1.0 only the black outline is
         // drawn. The clip and transform saved here are restored after either content path.
         final Shape savedClip = copy.getClip();
         final AffineTransform savedTransform = copy.getTransform();
         boolean buffered = false;

         // Check if double buffering is enabled
         if (this.editor.view
               .getClientProperty("MagnifierViewMode.noDoubleBuffering") == null) {
            // Translate to the top-left corner of the bounding box
            copy.translate(bounds.getX(), bounds.getY());
            final int radius = this.radius;

            // Create or resize the buffered image if needed
            if (this.buffer == null || this.buffer.getWidth() < 2 * radius
                  || this.buffer.getHeight() < 2 * radius) {
               // Example: radius 100 needs 200x200; an existing 150x150 buffer is replaced, while
               // a 300x300 one is reused with only its top-left 200x200 drawn and masked.
               this.buffer = this.createBuffer(copy, 2 * radius, 2 * radius);
            }

            // Get the Graphics2D object for the image and copy rendering
            // settings
            final Graphics2D imageGraphics = this.buffer.createGraphics();
            imageGraphics.addRenderingHints(copy.getRenderingHints());
            imageGraphics.setClip(0, 0, 2 * radius, 2 * radius);
            // Layers are lent before the renderer paints and taken back by renderPending
            // afterwards; without the second step they would stay attached to the renderer.
            this.collectLayers();
            final Disposable session = this.editor.getSession();
            this.renderer.setSession(session);
            this.renderer.setSize(2 * radius, 2 * radius);
            // The buffer is in device pixels, so the renderer scales by magnification times view
            // zoom; for example, scale 2 at zoom 1.5 gives 3.
            this.renderer.setScale(this.scale * zoomFactor);
            this.renderer.setCenter(this.center.x, this.center.y);
            this.renderer.paint(imageGraphics);
            session.apply(this.renderer);
            this.renderPending();
            imageGraphics.dispose();

            // With the stop flag set, masking and drawing are skipped and buffered stays false, so
            // the clipped direct path below paints instead.
            if (!haltFlag) {
               final int radiusSquared = radius * radius;
               // Set the image's areas outside the circle to white
               for (int i = 0; i < 2 * radius; i++) {
                  // Scans each column from the top; pixels outside the circle are overwritten, and
                  // the first inside pixel jumps j to its mirror row 2*radius - j. With radius
                  // 100, column 0 has only j=100 inside, which maps to itself, so the scan
                  // continues; column 100 is inside at j=0, which jumps to 200 and ends the
                  // column.
                  for (int j = 0; j < 2 * radius; j++) {
                     final int offsetX = i - radius;
                     final int offsetY = j - radius;
                     final int pixelDistanceSquared = offsetX * offsetX
                           + offsetY * offsetY;
                     if (pixelDistanceSquared > radiusSquared) {
                        this.buffer.setRGB(i, j, Magnifier.WHITE);
                     } else {
                        // skip the span of this column that lies inside the circle
                        j = Math.max(j, 2 * radius - j);
                     }
                  }
               }

               // Scale back and draw the buffer
               copy.scale(zoomInverse, zoomInverse);
               // copy was translated to the frame's top-left, and scaling by 1/zoom maps the
               // 2*radius pixels onto the frame's 2*radius/zoom model units; at radius 100 and
               // zoom 2, 200 pixels fill a 100-unit square.
               copy.drawImage(this.buffer, 0, 0, 2 * radius, 2 * radius, 0, 0,
                     2 * radius, 2 * radius, null);
               buffered = true;
            }
         }
         // Clip and paint the content if needed
         if (!buffered) {
            // The circle clip takes the place of the pixel mask here, and paintContent draws
            // straight into the view's graphics.
            copy.clip(circle);
            copy.translate(bounds.getX(), bounds.getY());
            this.paintContent(copy);
         }
         // Restoring both here means the outline below is drawn without the lens clip or the
         // buffer scaling.
         copy.setTransform(savedTransform);
         copy.setClip(savedClip);
      }

      // Set the color to black and draw the circle with a constant thickness
      copy.setColor(Color.BLACK);
      // At zoom 3 the stroke is 0.5 model units, which the view's zoom turns back into 1.5 pixels.
      copy.setStroke(new BasicStroke((float) (1.5 * zoomInverse)));
      copy.draw(circle);

      // Every change above went to this copy, so the caller's graphics keep their state.
      copy.dispose();

   }

   /**
    * Unlike the buffered path, this gives the renderer the plain magnification as its scale and
    * sizes it in model units.
    */
   private void paintContent(final Graphics2D graphics) {
      this.collectLayers();
      final Disposable session = this.editor.getSession();
      this.renderer.setSession(session);
      final double zoomMargin = 20.0 / this.editor.view.getZoom();
      this.renderer.setSize((int) (2 * this.radius / this.editor.view.getZoom()),
            (int) (2 * this.radius / this.editor.view.getZoom()));
      this.renderer.setScale(this.scale);
      this.renderer.setCenter(this.center.x, this.center.y);
      // This second setSize is the one in effect for painting: at radius 100 and zoom 2 it gives
      // width 100 and height 100 plus a 10-unit margin, so 110.
      this.renderer.setSize((int) (2 * this.radius / this.editor.view.getZoom()),
            (int) (2 * this.radius / this.editor.view.getZoom()
                  + zoomMargin));
      this.renderer.paint(graphics);
      session.apply(this.renderer);
      this.renderPending();
   }

   /**
    * Lends every view layer except the editor's active layer to the renderer and records it in
    * pending; with the stop flag set, the loop stops after the first layer it adds.
    */
   public void collectLayers() {
      final boolean haltFlag = NodeEdges.stop;
      for (Overlay layer : (Collection<Overlay>) this.editor.view.getLayers()) {
         if (layer == Editor.activeLayer(this.editor)) continue;
         this.pending.add(layer);
         this.renderer.addLayer(layer);
         if(haltFlag) break;
      }
   }

   /**
    * Pops each lent layer and removes it from the renderer, which leaves pending empty for the
    * next render; with the stop flag set, only one layer is removed per call.
    */
   public void renderPending() {
      final boolean haltFlag = NodeEdges.stop;
      while (!this.pending.isEmpty()) {
         final Overlay item = (Overlay) this.pending.pop();
         this.renderer.removeLayer(item);
         if(haltFlag) break;
      }
   }

   /**
    * Example: radius 100 at zoom 0.5 gives a model radius of 200, so a 400 by 400 square centered
    * on center.
    */
   public Rectangle2D computeFrame() {
      final Rectangle2D.Double frame = new Rectangle2D.Double();
      final double radiusModel = this.radius / this.editor.view.getZoom();
      frame.setFrame(this.center.x - radiusModel, this.center.y - radiusModel,
            2.0 * radiusModel, 2.0 * radiusModel);
      return frame;
   }

   public void setCenter(final Vec2 center) {
      this.center = center;
   }

   public Vec2 getCenter() {
      return this.center;
   }

   public int getRadius() {
      return this.radius;
   }

   public void setRadius(final int radius) {
      this.radius = radius;
   }

   public double getScale() {
      return this.scale;
   }

   public void setScale(final double scale) {
      this.scale = scale;
   }

   /**
    * Uses an image compatible with the graphics' device when a device configuration exists, and a
    * plain ARGB image otherwise; both keep an alpha channel.
    */
   private BufferedImage createBuffer(final Graphics2D graphics, final int width,
         final int height) {
      final GraphicsConfiguration configuration = graphics
            .getDeviceConfiguration();
      if (configuration != null) {
         return configuration.createCompatibleImage(width, height,
               Transparency.TRANSLUCENT);
      }
      return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
   }

}

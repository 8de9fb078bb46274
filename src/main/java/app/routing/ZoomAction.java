/*
 * Swing action named by text that, when fired, halves its ZoomParent's zoom level; for example,
 * level 4 becomes 2.
 */
package app.routing;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ZoomAction extends AbstractAction {

   private final ZoomParent zoomParent;

   ZoomAction(ZoomParent zoomParent, String text) {
      super(text);
      this.zoomParent = zoomParent;
   }

   public void actionPerformed(ActionEvent e) {
      this.zoomParent.setZoomLevel(this.zoomParent.getZoomLevel() / 2);
   }

}

/*
 * Editor mode that sets the view's tooltip from the item under the mouse. hitTest picks items with
 * a mask built from the five enabled tip kinds, keeps the first hit of each kind and hands the
 * result to onHit. mouseMoved then walks those hits, asking the per-kind text getters in turn
 * until one returns text. Node and edge tips are on by default, and label and port tips are off.
 * Empty text becomes null, so an item with blank text lets the search move on to the next hit, and
 * NodeEdges.stop, read once per call, cuts both loops short.
 */
package app.routing;

import app.graph.Edge;
import app.graph.GraphCursor;
import app.graph.GraphEdge;

import java.util.Collection;

public class TooltipMode extends Mode {

   private boolean nodeTips;
   private boolean edgeLabelTips;
   private boolean nodeLabelTips;
   private boolean edgeTips;
   private boolean portTips;

   public TooltipMode() {
      this.nodeTips = true;
      this.nodeLabelTips = false;
      this.edgeTips = true;
      this.edgeLabelTips = false;
      this.portTips = false;
   }

   protected DropHit hitTest(double mx, double my) {
      final boolean stopRequested = NodeEdges.stop;
      // The last argument is true only when node-label or edge-label tips are on, which are bits
      // 0x10 and 0x20 of the mask.
      DropHit hit = this.view.pick(mx, my, tipFlags(), (tipFlags() & 0x30) != 0);
      // Slots 2 to 6 track EdgeLabel, GraphEdge, Edge, NodeLabel and NodePort in that order; slots
      // 0 and 1 are not used.
      boolean[] found = new boolean[7];
      DropHit findings = new DropHit();
      GraphCursor cursor = hit.cursor();
      // keep only the first hit of each kind
      while (cursor.valid()) {
         final Object item = cursor.current();
         // With stop set, this returns before anything is added, and onHit is skipped.
         if (stopRequested) return findings;
         if (!found[4] && item instanceof Edge) {
            findings.addNode((Edge) item);
            found[4] = true;
         } else if (!found[3] && item instanceof GraphEdge) {
            findings.addEdge((GraphEdge) item);
            found[3] = true;
         } else if (!found[5] && item instanceof NodeLabel) {
            findings.addNodeLabel((NodeLabel) item);
            found[5] = true;
         } else if (!found[2] && item instanceof EdgeLabel) {
            findings.addEdgeLabel((EdgeLabel) item);
            found[2] = true;
         } else if (!found[6] && item instanceof NodePort) {
            findings.addPort((NodePort) item);
            found[6] = true;
         }
         cursor.advance();
         if (stopRequested) break;
      }
      // onHit receives the filtered hits, at most one of each kind, not the raw pick result.
      onHit(findings);
      return findings;
   }

   public void mouseMoved(double mx, double my) {
      final boolean stopRequested = NodeEdges.stop;
      DropHit hit = this.hitTest(mx, my);
      String tip = null;
      GraphCursor cursor = hit.cursor();
      // Hits are visited in cursor order, and the first enabled kind whose getter returns text
      // wins; if none does, tip stays null and that null is what setToolTipText receives.
      while (cursor.valid()) {
         Object item = cursor.current();
         if (stopRequested) break;
         if (this.isNodeTips() && item instanceof Edge) {
            tip = this.getNodeTip((Edge) item);
         } else if (this.isEdgeTips() && item instanceof GraphEdge) {
            tip = this.getEdgeTip((GraphEdge) item);
         } else if (this.isNodeLabelTips() && item instanceof NodeLabel) {
            tip = this.nodeLabelTip((NodeLabel) item);
         } else if (this.isEdgeLabelTips() && item instanceof EdgeLabel) {
            tip = this.edgeLabelTip((EdgeLabel) item);
         } else if (this.isPortTips() && item instanceof NodePort) {
            tip = this.portTip((NodePort) item);
         }

         if (tip != null) {
            break;
         }

         cursor.advance();
         if (stopRequested) break;
      }
      this.view.setToolTipText(tip);
   }

   protected String getNodeTip(Edge node) {
      // Node and edge tips use the text of the first entry the session reports for the item; an
      // empty result gives no tip.
      NodeEdges result = this.getSession().edgesOf(node);
      if (result.size() > 0) {
         return nonEmptyOrNull(result.get(0).getText());
      }
      return null;
   }

   protected String getEdgeTip(GraphEdge edge) {
      EdgeNodes result = this.getSession().endpointsOf(edge);
      if (result.count() > 0) {
         return nonEmptyOrNull(result.get(0).getText());
      }
      return null;
   }

   protected String nodeLabelTip(NodeLabel label) {
      return nonEmptyOrNull(label.getText());
   }

   protected String edgeLabelTip(EdgeLabel label) {
      return nonEmptyOrNull(label.getText());
   }

   protected String portTip(NodePort port) {
      // Uses the first label SelectionUtil reports for the port; a null entry or empty text gives
      // no tip.
      Collection labels = SelectionUtil.labelsOf(port);
      String result;
      if (labels.size() > 0) {
         final NodeLabel nodeLabel = (NodeLabel) labels.iterator().next();
         result = nodeLabel != null ? nonEmptyOrNull(nodeLabel.getText()) : null;
      } else
         result = null;
      return result;
   }

   /**
    * Only the empty string maps to null; null stays null and any other text is returned unchanged.
    */
   private static String nonEmptyOrNull(String text) {
      return text != null && text.length() < 1 ? null : text;
   }

   public boolean isEdgeLabelTips() {
      return this.edgeLabelTips;
   }

   public void setEdgeLabelTips(boolean predicate) {
      this.edgeLabelTips = predicate;
   }

   public boolean isEdgeTips() {
      return this.edgeTips;
   }

   public void setEdgeTips(boolean predicate) {
      this.edgeTips = predicate;
   }

   public boolean isNodeLabelTips() {
      return this.nodeLabelTips;
   }

   public void setNodeLabelTips(boolean predicate) {
      this.nodeLabelTips = predicate;
   }

   public boolean isNodeTips() {
      return this.nodeTips;
   }

   public void setNodeTips(boolean predicate) {
      this.nodeTips = predicate;
   }

   public boolean isPortTips() {
      return this.portTips;
   }

   public void setPortTips(boolean predicate) {
      this.portTips = predicate;
   }

   /**
    * Bits: node 1, edge 2, node label 0x10, edge label 0x20, port 0x40. With the defaults of node
    * and edge tips only, flags is 3, and 3 & 0x30 is 0, so hitTest passes false.
    */
   private int tipFlags() {
      int flags = 0;
      if (this.isNodeTips()) {
         flags |= 1;
      }
      if (this.isNodeLabelTips()) {
         flags |= 0x10;
      }
      if (this.isEdgeTips()) {
         flags |= 2;
      }
      if (this.isEdgeLabelTips()) {
         flags |= 0x20;
      }
      if (this.isPortTips()) {
         flags |= 0x40;
      }
      return flags;
   }
}

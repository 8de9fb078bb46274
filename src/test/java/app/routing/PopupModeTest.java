/*
 * Drives PopupMode over SmallGraph with right-button presses and records which menu it would show.
 * The anonymous mode builds one-item menus named after what was hit, and overrides showPopup to
 * store the item text in shown instead of opening a menu. The first test presses on a node, the
 * edge, the bend, both kinds of label, the port, a selection and empty paper, and also checks
 * selection and active-state changes. The second test uses a mode that overrides no menu.
 */
package app.routing;

import static org.junit.Assert.*;

import app.graph.Edge;
import app.graph.GraphEdge;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.junit.Test;

public class PopupModeTest {
    private final SmallGraph g = new SmallGraph();
    private String shown;

    /**
     * shown is cleared first, so a press that shows no menu reads null rather than the text of the
     * previous one.
     */
    private void rightPress(int x, int y) {
        shown = null;
        g.send(MouseEvent.MOUSE_PRESSED, x, y, InputEvent.BUTTON3_DOWN_MASK, MouseEvent.BUTTON3);
    }

    @Test
    public void picksTheKindUnderThePointerAndShowsItsMenu() {
        g.view.setMode(new PopupMode(new TooltipMode()) {
            JPopupMenu menu(String text) {
                JPopupMenu m = new JPopupMenu();
                m.add(text);
                return m;
            }
            public JPopupMenu getNodePopup(Edge node) { return menu("node " + node); }
            public JPopupMenu getBendPopup(Bend bend) { return menu("bend"); }
            public JPopupMenu getEdgePopup(GraphEdge e) { return menu("edge"); }
            public JPopupMenu getEdgeLabelPopup(EdgeLabel l) { return menu("edge label " + l.getText()); }
            public JPopupMenu getNodeLabelPopup(NodeLabel l) { return menu("node label " + l.getText()); }
            public JPopupMenu getNodePortPopup(NodePort p) { return menu("port"); }
            public JPopupMenu getPaperPopup(double x, double y) { return menu("paper"); }
            public JPopupMenu getSelectionPopup(double x, double y) { return menu("selection"); }
            protected void showPopup(JPopupMenu popup, double x, double y) {
                shown = ((JMenuItem) popup.getComponent(0)).getText();
            }
        });
        // b is selected beforehand; the press on a should select a and drop b.
        g.graph.setSelected(g.b, true);
        rightPress(40, 40);
        assertEquals("node a", shown);
        assertTrue(g.graph.isSelected(g.a));
        assertFalse(g.graph.isSelected(g.b));
        // (85, 80) lies on the first edge segment from (40, 40) to (130, 120), halfway along in x
        // (40 + 45) and in y (40 + 40).
        rightPress(85, 80);
        assertEquals("edge", shown);
        assertEquals(1, g.graph.getEdges().size());
        assertEquals(0, g.graph.getNodes().size());
        rightPress(130, 120);
        assertEquals("bend", shown);
        assertTrue(g.bend.isActive());
        // This point is inside the E label's frame, x 120 to 140 and y 130 to 140, just under the
        // bend.
        rightPress(130, 135);
        assertEquals("edge label E", shown);
        rightPress(220, 70);
        assertEquals("node label B", shown);
        // The port's label p also covers this point, yet the port menu is expected.
        rightPress(194, 40);
        assertEquals("port", shown);
        assertTrue(g.port.isActive());
        // Nothing lies here, but because a selection exists the selection menu is shown, and the
        // port stays active.
        rightPress(300, 250);
        assertEquals("selection", shown);
        assertTrue(g.port.isActive());
        rightPress(40, 40);
        assertFalse(g.port.isActive());
        g.graph.clear();
        rightPress(300, 250);
        assertEquals("paper", shown);
    }

    @Test
    public void anEmptyMenuHandsControlBackToTheParent() {
        g.view.setMode(new PopupMode(new TooltipMode()) {});
        rightPress(40, 40);
        assertTrue(g.graph.isEmpty());
        // the parent, a TooltipMode, now gets the moves
        g.send(MouseEvent.MOUSE_MOVED, 40, 40, 0, MouseEvent.NOBUTTON);
        assertEquals("A", g.panel.getToolTipText());
    }
}

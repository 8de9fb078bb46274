/*
 * Moves the mouse over SmallGraph under TooltipMode and reads the panel's tooltip text, checking
 * which item supplies it and how the node and node-label tip switches change that.
 */
package app.routing;

import static org.junit.Assert.*;

import java.awt.event.MouseEvent;

import org.junit.Test;

public class TooltipModeTest {
    private final SmallGraph g = new SmallGraph();

    private String tipAt(int x, int y) {
        g.send(MouseEvent.MOUSE_MOVED, x, y, 0, MouseEvent.NOBUTTON);
        return g.panel.getToolTipText();
    }

    @Test
    public void showsTheTextOfTheFirstEnabledItem() {
        TooltipMode mode = new TooltipMode();
        g.view.setMode(mode);
        assertEquals("A", tipAt(40, 40));
        assertNull(tipAt(300, 250));
        // (85, 80) lies on the edge's first segment, from (40, 40) to (130, 120).
        assertEquals("E", tipAt(85, 80));
        assertNull(tipAt(220, 50)); // b's first label is empty
        assertNull(tipAt(220, 70)); // b's label "B": label tips are off
        mode.setNodeLabelTips(true);
        assertEquals("B", tipAt(220, 70));
        mode.setNodeTips(false);
        assertEquals("E", tipAt(40, 40)); // the edge starts under a
    }
}

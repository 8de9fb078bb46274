/*
 * Checks WheelScrollListener on SmallGraph: a plain wheel scrolls the view centre, shift zooms,
 * setReversed flips the scroll, and detach stops all of it.
 */
package app.routing;

import static org.junit.Assert.*;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import org.junit.Test;

public class WheelScrollListenerTest {
    private final SmallGraph g = new SmallGraph();

    /** One notch away from the user, three units. */
    private void wheelUp(int modifiers) {
        g.panel.dispatchEvent(new MouseWheelEvent(g.panel, MouseEvent.MOUSE_WHEEL, 0, modifiers,
                100, 100, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, -1));
    }

    @Test
    public void scrollsZoomsReversesAndDetaches() {
        WheelScrollListener wheel = new WheelScrollListener();
        wheel.attach(g.view);
        wheelUp(0);
        // 3 units of 10 each at zoom 1 move the centre from 150 to 120.
        assertEquals(150 - 3 * 10, g.view.getViewCenter().getY(), 1e-9);
        wheelUp(InputEvent.SHIFT_DOWN_MASK);
        assertEquals(1.331, g.view.getZoom(), 1e-9);
        assertEquals(120, g.view.getViewCenter().getY(), 1e-9);
        wheel.setReversed(true);
        wheelUp(0);
        // When reversed, the 30-pixel step is divided by the zoom: 30 / 1.331 is about 22.5 model
        // units down.
        assertEquals(120 + 30 / 1.331, g.view.getViewCenter().getY(), 1e-9);
        wheel.detach(g.view);
        wheelUp(0);
        assertEquals(120 + 30 / 1.331, g.view.getViewCenter().getY(), 1e-9);
    }
}

/*
 * Tests NavigationController. A button steps the view once per click and keeps repeating while
 * held, zoom out halves the zoom, and ZoomAnimation and zoomTo move the zoom and the centre.
 */
package app.routing;

import static org.junit.Assert.*;

import app.geom.Vec2;

import java.awt.geom.Point2D;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class NavigationTest {
    private final SmallGraph g = new SmallGraph();
    /**
     * The step is 20 pixels; at zoom 2 that is 20 / 2 = 10 units, so one click moves x from 100 to
     * 110.
     */
    private final NavigationController nav = new NavigationController(g.view, 20);

    @Test
    public void buttonStepsOnClickAndRepeatsWhileHeld() throws Exception {
        g.view.setZoom(2); // the view's top left is (100, 75)
        // Direction code 4 gives the right-hand button, as its tooltip shows.
        final JButton right = nav.createButton((byte) 4, null);
        assertEquals("Navigate Right", right.getToolTipText());
        right.doClick(0);
        assertEquals(new Point2D.Double(110, 75), g.view.getViewPosition());
        SwingUtilities.invokeAndWait(() -> {
            right.getModel().setArmed(true);
            right.getModel().setPressed(true);
        });
        Thread.sleep(800);
        SwingUtilities.invokeAndWait(() -> right.getModel().setPressed(false));
        double held = g.view.getViewPosition().getX();
        Thread.sleep(100);
        // 300 ms, then every 30 ms, and once more on release
        assertTrue(held - 110 > 20 && (held - 110) % 10 == 0);
        // 100 ms after the release the position is unchanged, so repeating has stopped.
        assertEquals(held, g.view.getViewPosition().getX(), 0);
        assertEquals(75, g.view.getViewPosition().getY(), 0);
    }

    @Test
    public void zoomOutHalvesAndTheAnimationIsExponentialInZoom() throws Exception {
        g.view.setZoom(4);
        // Zoom out halves the zoom: 4 to 2.
        nav.createZoomOutAction().actionPerformed(null);
        assertEquals(2, g.view.getZoom(), 0);
        g.view.setZoom(1);
        g.view.setViewCenter(0, 0);
        ZoomAnimation halfway = new ZoomAnimation(g.view, 4, new Vec2(100, 100), 0, null);
        halfway.init();
        halfway.step(0.5);
        // Halfway through the animation the zoom is the geometric mean of the two ends: √(1 × 4) =
        // 2.
        assertEquals(2, g.view.getZoom(), 1e-9);
        // The expected 200/3 equals 100 × (1 − 1/2) / (1 − 1/4); the centre moves in step with 1 /
        // zoom.
        assertEquals(200 / 3.0, g.view.getCenter().getX(), 1e-9);
        assertEquals(200 / 3.0, g.view.getCenter().getY(), 1e-9);
        // A 50 ms animation; the 600 ms wait leaves it time to finish before the checks on the
        // event thread.
        nav.zoomTo(1, new Vec2(10, 0), 50);
        Thread.sleep(600);
        SwingUtilities.invokeAndWait(() -> {
            assertEquals(1, g.view.getZoom(), 1e-9);
            assertEquals(new Point2D.Double(10, 0), g.view.getCenter());
        });
    }
}

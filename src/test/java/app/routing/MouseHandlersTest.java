/*
 * Tests the view's mouse handling. Hits are forwarded to a child component in its own coordinates.
 * A hover fires once, after the delay, at the last point. A drag outside the view keeps scrolling
 * until the button is released. The timed tests wait on latches and then sleep briefly to show
 * that nothing further happens.
 */
package app.routing;

import static org.junit.Assert.*;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class MouseHandlersTest {
    /**
     * A new fixture for each test.
     */
    private final SmallGraph g = new SmallGraph();

    @Test
    public void hitTestHandlerForwardsOnlyHits() {
        JPanel target = new JPanel();
        g.panel.add(target);
        target.setBounds(10, 20, 50, 50);
        final List got = new ArrayList();
        target.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                got.add(e.getPoint());
            }
        });
        // Only events that hit an item are passed to target, translated into its coordinates: (40,
        // 40) − (10, 20) = (30, 20).
        g.view.forwardHits(new HitTester(g.view), target);
        g.send(MouseEvent.MOUSE_PRESSED, 40, 40, InputEvent.BUTTON1_DOWN_MASK, 1);
        // (300, 250) hits nothing, so target does not receive it.
        g.send(MouseEvent.MOUSE_PRESSED, 300, 250, InputEvent.BUTTON1_DOWN_MASK, 1);
        assertEquals(Arrays.asList(new Point(30, 20)), got);
    }

    @Test
    public void hoverFiresOnceAtTheLastPoint() throws Exception {
        final List hovers = new ArrayList();
        final CountDownLatch fired = new CountDownLatch(1);
        // A hover delay of 50 ms, so a hover can fire soon after the last move.
        g.view.setMode(new Mode() {
            public int getHoverDelay() {
                return 50;
            }

            public void mouseHovered(double x, double y) {
                hovers.add(new Point2D.Double(x, y));
                fired.countDown();
            }
        });
        // Both moves arrive in one event-thread turn, so the delay restarts and only the later
        // point is left.
        SwingUtilities.invokeAndWait(() -> {
            g.send(MouseEvent.MOUSE_MOVED, 10, 10, 0, 0);
            g.send(MouseEvent.MOUSE_MOVED, 85, 80, 0, 0);
        });
        assertTrue(fired.await(5, TimeUnit.SECONDS));
        // The extra wait shows that no second hover fires for the earlier point.
        Thread.sleep(200);
        assertEquals(Arrays.asList(new Point2D.Double(85, 80)), hovers);
    }

    @Test
    public void dragOutsideScrollsUntilTheRelease() throws Exception {
        g.view.setZoom(2);
        g.view.setViewCenter(100, 100);
        // The handler registers itself with the view, so nothing has to keep a reference to it.
        new MouseHandler(g.view);
        final CountDownLatch resent = new CountDownLatch(1);
        g.panel.addMouseMotionListener(new MouseAdapter() {
            public void mouseDragged(MouseEvent e) {
                // Dragged events with a when other than 1 are counted as resent.
                if (e.getWhen() != 1) {
                    resent.countDown();
                }
            }
        });
        // 30 pixels right of the view
        SwingUtilities.invokeAndWait(() -> g.send(MouseEvent.MOUSE_DRAGGED, 430, 50,
                InputEvent.BUTTON1_DOWN_MASK, 1));
        assertTrue(resent.await(5, TimeUnit.SECONDS));
        final Point2D[] center = new Point2D[2];
        SwingUtilities.invokeAndWait(() -> {
            // The center is read in the same turn as the release, before any further tick could
            // run.
            g.send(MouseEvent.MOUSE_RELEASED, 430, 50, 0, 1);
            center[0] = g.view.getViewCenter();
        });
        Thread.sleep(300);
        SwingUtilities.invokeAndWait(() -> center[1] = g.view.getViewCenter());
        // each tick moves 30 / (zoom 2 * 3) = 5 units
        double moved = center[0].getX() - 100;
        assertTrue(moved >= 5 && moved % 5 == 0);
        // The drag lies level with the view, so only x changes.
        assertEquals(100, center[0].getY(), 0);
        // Nothing moves after the release, so scrolling has stopped.
        assertEquals(center[0], center[1]);
    }
}

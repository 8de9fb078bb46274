/*
 * Tests the links between parts. Replacing an editor's session closes the old one and ends the
 * edit. A watcher detaches from its StateModel when the model turns inactive. ViewUpdater delivers
 * a pending mouse event before it repaints. The desktop antialias handler switches antialiasing
 * on.
 */
package app.routing;

import static org.junit.Assert.*;

import app.graph.Edge;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class GlueTest {
    @Test
    public void aNewSessionClosesTheOldOneAndCancelsTheEdit() {
        GraphEditorComponent editor = new GraphEditorComponent();
        EditSession old = new EditSession();
        Edge n = new Edge("n");
        old.add(n);
        editor.setSession(old);
        editor.startEditing(new Rectangle(0, 0, 5, 5));
        editor.setSession(new EditSession());
        // Setting a new session cancels the edit that was running.
        assertFalse(editor.isEditing());
        editor.startEditing(new Rectangle(0, 0, 5, 5));
        old.setSelected(n, true); // closed: it no longer ends the edit
        assertTrue(editor.isEditing());
    }

    @Test
    public void watcherDetachesWhenItsModelTurnsInactive() {
        StateModel model = new StateModel();
        model.setSelected(true);
        // This SelectionTracker belongs to the app.routing package; it watches a StateModel
        // through a change listener.
        SelectionTracker tracker = new SelectionTracker();
        tracker.watch(model);
        model.setSelected(false);
        // Deselecting removes the watcher's listener.
        assertEquals(0, model.getChangeListeners().length);
        tracker.watch(model); // it watches again once the last watcher left
        assertEquals(1, model.getChangeListeners().length);
        JToggleButton toggle = new JToggleButton();
        toggle.setModel(model);
        toggle.doClick(0);
        // The first click selects the model through the button.
        assertTrue(model.isActive());
        toggle.doClick(0); // the second click deselects, so the watcher leaves; the button's listener stays
        assertFalse(model.isActive());
        assertEquals(1, model.getChangeListeners().length);
    }

    @Test
    public void updaterSendsThePendingEventBeforeTheUpdate() throws Exception {
        final List log = new ArrayList();
        JPanel panel = new JPanel() {
            public void repaint() {
                log.add("repaint");
            }
        };
        panel.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                log.add("pressed");
            }

            public void mouseReleased(MouseEvent e) {
                log.add("released");
            }
        });
        // Constructing the updater can already trigger repaints, so the log is cleared before the
        // checks.
        ViewUpdater updater = new ViewUpdater(new GraphView(panel, new Disposable()));
        log.clear();
        updater.post(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
        updater.refreshLater();
        // An empty invokeAndWait returns only after the work queued before it on the event thread
        // has run.
        SwingUtilities.invokeAndWait(() -> { });
        // The posted press is delivered before its repaint, and refreshLater adds one more
        // repaint.
        assertEquals(Arrays.asList("pressed", "repaint", "repaint"), log);
        log.clear();
        SwingUtilities.invokeAndWait(() -> { // two posts in one event-thread turn
            updater.post(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
            updater.post(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false));
        });
        SwingUtilities.invokeAndWait(() -> { });
        // Two posts in one event-thread turn are not merged: each event is delivered and followed
        // by its own repaint.
        assertEquals(Arrays.asList("pressed", "repaint", "released", "repaint"), log);
    }

    @Test
    public void desktopHandlerTurnsOnAntialiasing() {
        Graphics2D gfx = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
        // The assertion reads the hint back from the same Graphics2D that the handler was given.
        AntialiasHandlers.DESKTOP.apply(new GraphView(), gfx);
        assertEquals(RenderingHints.VALUE_ANTIALIAS_ON, gfx.getRenderingHint(RenderingHints.KEY_ANTIALIASING));
    }
}

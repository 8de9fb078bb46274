package app.routing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/**
 * A mouse listener that hands each press, release, click, move and drag to handleMouse, with the
 * event's extended modifiers.
 */
abstract class MouseHandlerBase extends MouseAdapter {
    private final JComponent contextComponent;

    MouseHandlerBase(DrawingCanvas canvas, JComponent contextComponent) {
        this.contextComponent = contextComponent;
    }

    abstract void handleMouse(MouseEvent evt, int modifiers);

    JComponent getContextComponent() {
        return contextComponent;
    }

    /** Sends a copy of evt to target, at (x, y) and with the given modifiers. */
    void forwardMouse(JComponent target, MouseEvent evt, int x, int y, int modifiers) {
        target.dispatchEvent(new MouseEvent(target, evt.getID(), evt.getWhen(), modifiers, x, y,
                evt.getClickCount(), evt.isPopupTrigger(), evt.getButton()));
    }

    public void mousePressed(MouseEvent e) {
        handleMouse(e, e.getModifiersEx());
    }

    public void mouseReleased(MouseEvent e) {
        handleMouse(e, e.getModifiersEx());
    }

    public void mouseClicked(MouseEvent e) {
        handleMouse(e, e.getModifiersEx());
    }

    public void mouseMoved(MouseEvent e) {
        handleMouse(e, e.getModifiersEx());
    }

    public void mouseDragged(MouseEvent e) {
        handleMouse(e, e.getModifiersEx());
    }
}

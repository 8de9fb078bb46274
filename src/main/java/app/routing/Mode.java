package app.routing;

import java.awt.event.MouseEvent;

import javax.swing.ToolTipManager;

/**
 * A view's mode. A mode can hand control to a child mode, which gives it back through
 * reactivateParent.
 */
public class Mode extends EditorObject implements ModeParent, HoverTarget {
    MouseEvent pressEvent;
    private HoverTimerListener hover;

    public Mode() {
    }

    public Mode(ModeParent parent) {
        super(parent);
    }

    public void reactivateParent() {
        if (parent != null) {
            parent.reactivate(this);
        }
    }

    public void reactivate(EditorObject child) {
        child.view.setMode(this);
    }

    /** A move also restarts the hover timer, made on the first move. */
    public void mouseMoved(MouseEvent e) {
        super.mouseMoved(e);
        if (hover == null) {
            hover = new HoverTimerListener(this);
        }
        hover.mouseMoved(modelX(e.getX()), modelY(e.getY()));
    }

    /** How long the mouse must rest before mouseHovered: the tooltip delay. */
    public int getHoverDelay() {
        return ToolTipManager.sharedInstance().getInitialDelay();
    }

    /** The mouse rested at the model point (x, y); for subclasses. */
    public void mouseHovered(double x, double y) {
    }

    double modelX(int x) {
        return view.toWorldX(x);
    }

    double modelY(int y) {
        return view.toWorldY(y);
    }

    /** The graph of the view. */
    public Disposable getSession() {
        return view.getSession();
    }

    /** All items under the model point. */
    protected DropHit hitTest(double x, double y) {
        DropHit hit = view.pick(x, y, ItemSource.ALL, true);
        onHit(hit);
        return hit;
    }

    /** Called with each hit test's result; for subclasses. */
    void onHit(DropHit hit) {
    }
}

package app.routing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A mouse listener of a view's component. Set as the view's mode, it gets mouse moves in model
 * coordinates.
 */
public class EditorObject extends MouseAdapter {
    final ModeParent parent;
    GraphView view;

    public EditorObject() {
        this(null);
    }

    public EditorObject(ModeParent parent) {
        this.parent = parent;
    }

    public void mouseMoved(MouseEvent e) {
        mouseMoved(view.toWorldX(e.getX()), view.toWorldY(e.getY()));
    }

    /** The mouse moved to the model point (x, y). */
    public void mouseMoved(double x, double y) {
    }
}

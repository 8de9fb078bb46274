package app.routing;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * A layer that highlights the node a drag is over.
 */
class DragFeedback implements Overlay {
    static final Color HIGHLIGHT = new Color(0, 120, 215);
    private Config node;

    DragFeedback(GraphDropListener listener) {
    }

    /** Highlights the node; null hides the highlight. */
    void show(Config node) {
        this.node = node;
    }

    public void paint(Graphics2D g) {
        if (node != null) {
            g.setColor(HIGHLIGHT);
            g.setStroke(new BasicStroke(3));
            g.draw(node.getBoundingBox());
        }
    }

    public Rectangle getBounds() {
        if (node == null) {
            return null;
        }
        Rectangle r = node.getBoundingBox().getBounds();
        r.grow(2, 2);
        return r;
    }
}

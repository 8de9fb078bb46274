package app.routing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * Runs drags on a view: while the pointer is dragged outside the view's component, the view scrolls
 * towards it, by the distance outside; any release ends the drag.
 */
public class MouseHandler extends MouseAdapter implements DragController {
    private static boolean fallback;
    GraphView view;
    private final AutoScrollListener scroller = new AutoScrollListener(this);
    private final Timer timer = new Timer(100, scroller);

    public MouseHandler(GraphView view) {
        this.view = view;
        view.getComponent().addMouseMotionListener(this);
        view.getComponent().addMouseListener(new ReleaseMouseListener(this, null));
    }

    public void mouseDragged(MouseEvent e) {
        JComponent c = view.getComponent();
        scroller.offsetX = outside(e.getX(), c.getWidth());
        scroller.offsetY = outside(e.getY(), c.getHeight());
        scroller.lastEvent = e;
        if (scroller.offsetX == 0 && scroller.offsetY == 0) {
            timer.stop();
        } else if (!timer.isRunning()) {
            timer.start();
        }
    }

    private static int outside(int v, int size) {
        return v < 0 ? v : Math.max(0, v - size);
    }

    public void endDrag(boolean done) {
        timer.stop();
        scroller.lastEvent = null;
    }

    /** Whether mouse events are made without the button argument. */
    static boolean isFallback() {
        return fallback;
    }

    static void setFallback(boolean on) {
        fallback = on;
    }
}

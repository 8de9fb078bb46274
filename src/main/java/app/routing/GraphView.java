package app.routing;

import java.awt.geom.Point2D;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * A view of a graph on a Swing component. The view's centre, in model coordinates, lies at the
 * component's middle; one model unit takes zoom pixels.
 */
public class GraphView implements DrawingCanvas {
    /** Pixels a wheel unit scrolls, and the zoom factor it gives. */
    static final int SCROLL_UNIT = 10;
    static final double ZOOM_UNIT = 1.1;
    private final JComponent component;
    private final Disposable session;
    private final HitTester hitTester = new HitTester(this);
    private double zoom = 1;
    private double centerX;
    private double centerY;
    private Object layout;
    private double zoomThreshold;
    private EditorObject mode;

    /** A view of an empty graph on a panel of its own. */
    public GraphView() {
        this(new JPanel(), new Disposable());
    }

    public GraphView(JComponent component, Disposable session) {
        this.component = component;
        this.session = session;
        component.putClientProperty(GraphView.class, this);
    }

    /** The view on the given component, or null. */
    public static GraphView of(Object src) {
        return src instanceof JComponent
                ? (GraphView) ((JComponent) src).getClientProperty(GraphView.class) : null;
    }

    public JComponent getComponent() {
        return component;
    }

    public Disposable getSession() {
        return session;
    }

    /** The mode gets the component's mouse events, in place of the one before. */
    public void setMode(EditorObject m) {
        if (mode != null) {
            component.removeMouseListener(mode);
            component.removeMouseMotionListener(mode);
        }
        mode = m;
        m.view = this;
        component.addMouseListener(m);
        component.addMouseMotionListener(m);
    }

    /** A ZoomLayout here chooses the items hit tests see. */
    public Object getLayout() {
        return layout;
    }

    public void setLayout(Object layout) {
        this.layout = layout;
    }

    public double getZoomThreshold() {
        return zoomThreshold;
    }

    public void setZoomThreshold(double threshold) {
        zoomThreshold = threshold;
    }

    public double getZoom() {
        return zoom;
    }

    public void setZoom(double zoom) {
        this.zoom = zoom;
    }

    public Point2D getViewCenter() {
        return new Point2D.Double(centerX, centerY);
    }

    public void setViewCenter(double x, double y) {
        centerX = x;
        centerY = y;
    }

    public double toWorldX(int x) {
        return centerX + (x - component.getWidth() / 2.0) / zoom;
    }

    public double toWorldY(int y) {
        return centerY + (y - component.getHeight() / 2.0) / zoom;
    }

    public int toViewX(double x) {
        return (int) Math.round((x - centerX) * zoom + component.getWidth() / 2.0);
    }

    public int toViewY(double y) {
        return (int) Math.round((y - centerY) * zoom + component.getHeight() / 2.0);
    }

    public Object getClientProperty(Object key) {
        return component.getClientProperty(key);
    }

    /** The items of the kinds in the mask under the model point (see HitTester). */
    public DropHit pick(double x, double y, int kind, boolean includeLabels) {
        return hitTester.hitTest(x, y, kind, includeLabels);
    }

    /** Null means no tip. */
    public void setToolTipText(String tip) {
        component.setToolTipText(tip);
    }

    /** Shows the menu at the model point. */
    public void showPopup(JPopupMenu popup, double x, double y) {
        popup.show(component, toViewX(x), toViewY(y));
    }

    /**
     * Scrolls by amount units or, with block, by amount component heights; with zoom it zooms in
     * (upwards) or out instead. forward false reverses the direction.
     */
    public void scrollView(int amount, boolean block, boolean zoom, boolean forward,
            boolean upwards) {
        int steps = Math.abs(amount);
        boolean up = upwards == forward;
        if (zoom) {
            setZoom(this.zoom * Math.pow(ZOOM_UNIT, up ? steps : -steps));
        } else {
            double d = steps * (block ? component.getHeight() : SCROLL_UNIT) / this.zoom;
            setViewCenter(centerX, up ? centerY - d : centerY + d);
        }
        refresh();
    }

    public void refresh() {
        component.repaint();
    }
}

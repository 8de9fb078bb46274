package app.routing;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * A view of a graph on a Swing component. The view's centre, in model coordinates, lies at the
 * component's middle; one model unit takes zoom pixels.
 */
public class GraphView implements DrawingCanvas, ZoomParent {
    /** Pixels a wheel unit scrolls, and the zoom factor it gives. */
    static final int SCROLL_UNIT = 10;
    static final double ZOOM_UNIT = 1.1;
    private final JComponent component;
    private Disposable session;
    private final HitTester hitTester = new HitTester(this);
    private double zoom = 1;
    private double centerX;
    private double centerY;
    private Object layout;
    private double zoomThreshold;
    private EditorObject mode;
    /** The layers, painted in order over the graph; a list, so a layer may be in it twice. */
    private final ArrayList layers = new ArrayList();

    /** A view of an empty graph on a panel of its own, which paints the view. */
    public GraphView() {
        this(new JPanel() {
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                GraphView.of(this).paint((Graphics2D) g);
            }
        }, new Disposable());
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

    /** The component's mouse events that hit an item are sent on to target, at the hit. */
    public void forwardHits(HitTester tester, JComponent target) {
        HitTestMouseHandler handler = new HitTestMouseHandler(this, tester, target);
        component.addMouseListener(handler);
        component.addMouseMotionListener(handler);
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

    public void setSession(Disposable session) {
        this.session = session;
    }

    /** getSession under another name. */
    public Disposable getGraph() {
        return session;
    }

    /** The mode set last, or null. */
    public EditorObject getMode() {
        return mode;
    }

    /** getViewCenter under another name. */
    public Point2D getCenter() {
        return getViewCenter();
    }

    /** setViewCenter under another name. */
    public void setCenter(double x, double y) {
        setViewCenter(x, y);
    }

    /** setZoom under another name. */
    public void setScale(double zoom) {
        setZoom(zoom);
    }

    public double getZoomLevel() {
        return zoom;
    }

    public void setZoomLevel(double zoom) {
        setZoom(zoom);
        refresh();
    }

    /** refresh under another name. */
    public void updateView() {
        refresh();
    }

    /** The model point at the component's top left corner. */
    public Point2D getViewPosition() {
        return new Point2D.Double(centerX - component.getWidth() / 2.0 / zoom,
                centerY - component.getHeight() / 2.0 / zoom);
    }

    /** Puts the model point at the component's top left corner. */
    public void scrollTo(double x, double y) {
        setViewCenter(x + component.getWidth() / 2.0 / zoom, y + component.getHeight() / 2.0 / zoom);
    }

    /** Adding or removing a layer repaints the view. */
    public void addLayer(Overlay layer) {
        layers.add(layer);
        refresh();
    }

    /** Removes the layer's first occurrence. */
    public void removeLayer(Overlay layer) {
        layers.remove(layer);
        refresh();
    }

    public Collection getLayers() {
        return layers;
    }

    /** addLayer under another name. */
    public void addListener(Overlay layer) {
        addLayer(layer);
    }

    /** removeLayer under another name. */
    public void removeListener(Overlay layer) {
        removeLayer(layer);
    }

    public void setSize(int width, int height) {
        component.setSize(width, height);
    }

    /**
     * Paints the graph, then the layers, in model coordinates, with the component's size and
     * anti-aliasing. Screen-pixel offsets from the centre are kept in a RoutingSpace hint.
     */
    public void paint(Graphics2D g) {
        Graphics2D gfx = (Graphics2D) g.create();
        AntialiasHandlers.DESKTOP.apply(this, gfx);
        gfx.translate(component.getWidth() / 2.0, component.getHeight() / 2.0);
        gfx.setRenderingHint(RoutingSpace.TRANSFORM, new TransformHolder(gfx.getTransform()));
        gfx.scale(zoom, zoom);
        gfx.translate(-centerX, -centerY);
        Graphics2D graph = (Graphics2D) gfx.create();
        session.paint(graph);
        graph.dispose();
        gfx.setColor(Color.black);
        // A copy, since a layer may add or remove layers while it paints (Magnifier does).
        for (Iterator i = new ArrayList(layers).iterator(); i.hasNext();) {
            ((Overlay) i.next()).paint(gfx);
        }
        gfx.dispose();
    }
}

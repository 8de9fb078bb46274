/*
 * Finds what lies under a model-space point in a graph view and can replace a label hit with the
 * port or node the label belongs to. hitTest first builds a DropHit through createHitResult, which
 * walks the items from createHitIterator. When the view uses a ZoomLayout, the item source is full
 * or limited depending on the zoom, and items are filtered by an ItemFilter unless a view client
 * property turns that off. When labels are included and the kind bits allow it, a hit on a
 * non-empty label is swapped for a new result naming a port or node. fillBounds and findHit
 * convert between the view component's pixels and model coordinates.
 */
package app.routing;

import java.awt.Point;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import app.graph.Edge;
import app.util.FilteredIterator;

public class HitTester implements HitTestable {

    private GraphView view;

    public HitTester(GraphView view) {
        this.view = view;
    }

    /**
     * kind is a bit mask. Bit 16 enables the label redirect, and bits 1 and 64 choose whether a
     * node, a port or both may replace the label hit. If bit 16 is set but neither of bits 1 and
     * 64 is, the label hit is returned unchanged.
     */
    public DropHit hitTest(double px, double py, int kind,
            boolean includeLabels) {
        DropHit dropHit = createHitResult(
                this.getView(), this.getGraph(), px, py, kind, includeLabels);
        if (includeLabels && (kind & 16) != 0 && dropHit.hasLabel()
                && dropHit.getLabel().isEmpty() == false) {
            // With both bits set, a connected port containing the point wins. The config's node is
            // tried next and only needs to contain the point. Ports are looked up only when the
            // label's owner is a SelectionUtil.
            if ((kind & 1) != 0 && (kind & 64) != 0) {
                NodeLabel nodeLabel = dropHit.getLabel();
                Config nodeRealizer = nodeLabel.getConfig();
                if (nodeRealizer != null) {
                    if (nodeLabel.getOwner() instanceof SelectionUtil) {
                        NodePort nodePort = SelectionUtil.findPort(nodeRealizer,
                                nodeLabel.getIndex());
                        if (nodePort != null && nodePort.isConnected() &&
                                nodePort.contains(px, py)) {
                            return HitTester.resultForPort(nodePort);
                        }
                        if (nodeRealizer.getNode() != null
                                && nodeRealizer.contains(px, py)) {
                            return HitTester.resultForNode(nodeRealizer.getNode());
                        }
                    }
                    else if (nodeRealizer.getNode() != null && nodeRealizer.contains(px,
                            py)) {
                        return HitTester.resultForNode(nodeRealizer.getNode());
                    }
                }
            }
            else if ((kind & 1) != 0) {
                Config realizer = dropHit.getLabel().getConfig();
                if (realizer != null && realizer.getNode() != null
                        && realizer.contains(px, py)) {
                    return HitTester.resultForNode(realizer.getNode());
                }
            }
            else if ((kind & 64) != 0) {
                NodeLabel nodeLabel = dropHit.getLabel();
                Config portRealizer = nodeLabel.getConfig();
                if (portRealizer != null) {
                    if (nodeLabel.getOwner() instanceof SelectionUtil) {
                        NodePort nodePort = SelectionUtil.findPort(portRealizer,
                                nodeLabel.getIndex());
                        if (nodePort != null && nodePort.isConnected() &&
                                nodePort.contains(px, py)) {
                            return HitTester.resultForPort(nodePort);
                        }
                    }
                }
            }
        }
        return dropHit;
    }

    /** The model area the view shows. */
    public void fillBounds(Rectangle2D.Double rect) {
        // The origin is the world point under view pixel (0,0) and the size is pixels divided by
        // zoom, so an 800×600 component at zoom 2 covers 400×300 model units.
        rect.setFrame(view.toWorldX(0), view.toWorldY(0),
                view.getComponent().getWidth() / view.getZoom(),
                view.getComponent().getHeight() / view.getZoom());
    }

    /** Any item counts; the location is the point on the target component. */
    public boolean findHit(JComponent target, double x, double y, Point location) {
        if (!hitTest(x, y, ItemSource.ALL, true).cursor().valid()) {
            return false;
        }
        // x and y are model coordinates: they become view pixels first, then SwingUtilities
        // converts them from the view component into target's space.
        location.setLocation(SwingUtilities.convertPoint(view.getComponent(),
                view.toViewX(x), view.toViewY(y), target));
        return true;
    }

    protected DropHit createHitResult(GraphView view, Disposable graph,
            double px, double py, int kind, boolean includeLabels) {
        return new DropHit(graph, HitTester.createHitIterator(view, graph, kind), px, py, includeLabels);
    }

    protected GraphView getView() {
        return this.view;
    }

    protected Disposable getGraph() {
        return this.getView().getSession();
    }

    private static Iterator createHitIterator(GraphView view, Disposable graph,
            int kind) {
        ItemSource source = null;
        if (view.getLayout() instanceof ZoomLayout) {
            ZoomLayout zoomedItems = (ZoomLayout) view.getLayout();
            // At or above the threshold the full item set is hit-tested; with threshold 0.5 and
            // zoom 0.4, limitedItems is used instead.
            if (view.getZoom() >= view.getZoomThreshold()) {
                source = zoomedItems.fullItems();
            }
            else {
                source = zoomedItems.limitedItems();
            }
        }
        else {
            source = new DefaultItemSource();
        }
        // A client property that is absent or holds anything other than Boolean.TRUE keeps the
        // filter in place.
        Iterator result;
        // Invisible elements are filtered out unless the view asks to hit them
        if (!Boolean.TRUE.equals(view.getClientProperty(
                "Graph2DView.hitTestInvisibleElements"))) {
            result = new FilteredIterator(source.iterate(graph, kind),
                    new ItemFilter(graph, 1, 1, 1, 1));
        }
        else {
            result = source.iterate(graph, kind);
        }
        return result;
    }

    /**
     * Redirect results use the no-argument constructor rather than the iterator-based one and
     * carry the port or node set here.
     */
    private static DropHit resultForPort(NodePort port) {
        DropHit dh = new DropHit();
        dh.setPort(port);
        return dh;
    }

    private static DropHit resultForNode(Edge node) {
        DropHit dh = new DropHit();
        dh.setNode(node);
        return dh;
    }
}

/*
 * Overlay that paints one edge's path through an EdgePainter while holding the graph and edge only
 * by weak reference. Until setTarget supplies both, or once either referent has been collected,
 * paint draws nothing and getBounds reports an empty rectangle.
 */
package app.routing;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.lang.ref.WeakReference;
import app.geom.Vec2;
import app.graph.GraphEdge;

final class WeakViewPainter implements Overlay {
    private final EdgePainter painter;
    private WeakReference graphRef;
    private WeakReference edgeRef;
    /**
     * Unlike the graph and edge, the anchor is held strongly.
     */
    private Vec2 anchorPoint;

    private WeakViewPainter(EdgePainter painter) {
        this.painter = painter;
    }

    public void paint(Graphics2D g) {
        this.paintGraph(
                g, this.getGraph(), this.getGraphElement());
    }

    private void paintGraph(Graphics2D g, Disposable graph,
            GraphEdge edge) {
        if (graph != null && edge != null) {
            DropData path = graph.edgeNodes(edge);
            this.painter.paintEdge(g, path, this.anchorPoint);
        }
    }

    public Rectangle getBounds() {
        return this.computeBounds(this.getGraph(), this.getGraphElement());
    }

    private Rectangle computeBounds(Disposable graph, GraphEdge edge) {
        if (graph != null && edge != null) {
            DropData path = graph.edgeNodes(edge);
            return this.painter.boundsOf(path, this.anchorPoint);
        }
        // Negative width and height make this rectangle empty.
        return new Rectangle(0, 0, -1, -1);
    }

    void setTarget(Disposable graph, GraphEdge edge, Vec2 anchor) {
        // A null argument clears that reference, which disables painting and bounds until a
        // non-null target is set again.
        this.graphRef = graph == null ? null
                : new WeakReference(graph);
        this.edgeRef = edge == null ? null
                : new WeakReference(edge);
        this.anchorPoint = anchor;
    }

    private Disposable getGraph() {
        return this.graphRef == null ? null
                : (Disposable) this.graphRef.get();
    }

    private GraphEdge getGraphElement() {
        return this.edgeRef == null ? null
                : (GraphEdge) this.edgeRef.get();
    }

    /**
     * The marker argument is ignored. This is the only constructor visible outside the class.
     */
    WeakViewPainter(EdgePainter painter, SyntheticMarker marker) {
        this(painter);
    }
}

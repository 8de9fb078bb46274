/*
 * Collects the items under a point, either filtered from an iterator or added one by one, and
 * answers queries for the first item of each kind. The filtering constructor tests each item's hit
 * area by its type. Every getter scans the same list, so insertion order decides which item is
 * returned.
 */
package app.routing;

import app.graph.Edge;
import app.graph.GraphCursor;
import app.graph.GraphEdge;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The items under a point, in order. Each getter gives the first item of its kind, or null.
 */
public class DropHit {
    private final ArrayList items = new ArrayList();

    public DropHit() {
    }

    /** Keeps the given items that lie under (px, py); labels only with includeLabels. */
    public DropHit(Disposable graph, Iterator iter, double px, double py, boolean includeLabels) {
        while (iter.hasNext()) {
            Object item = iter.next();
            // When includeLabels is false, labels are dropped before the hit test and never reach
            // covers.
            if ((includeLabels || !(item instanceof Label)) && covers(graph, item, px, py)) {
                items.add(item);
            }
        }
    }

    private static boolean covers(Disposable graph, Object item, double x, double y) {
        if (item instanceof Edge) {
            return graph.flagsOf((Edge) item).contains(x, y);
        }
        if (item instanceof GraphEdge) {
            // If the edge has no DropData yet, edgeNodes creates one and stores it in the graph,
            // so a hit test can add entries there.
            return graph.edgeNodes((GraphEdge) item).contains(x, y);
        }
        if (item instanceof Label) {
            return ((Label) item).contains(x, y);
        }
        if (item instanceof NodePort) {
            return ((NodePort) item).contains(x, y);
        }
        // An item of any other type is never kept.
        return item instanceof Bend && ((Bend) item).contains(x, y);
    }

    private Object first(Class kind) {
        for (int i = 0; i < items.size(); i++) {
            // isInstance also matches subclasses. The earliest match wins: with nodes at index 0
            // and 2, getNode returns the one at 0.
            if (kind.isInstance(items.get(i))) {
                return items.get(i);
            }
        }
        return null;
    }

    /** All items, in order. */
    public GraphCursor cursor() {
        return new GraphCursor(items);
    }

    public Edge getNode() {
        return (Edge) first(Edge.class);
    }

    public Bend getBend() {
        return (Bend) first(Bend.class);
    }

    public EdgeLabel getEdgeLabel() {
        return (EdgeLabel) first(EdgeLabel.class);
    }

    public GraphEdge getEdge() {
        return (GraphEdge) first(GraphEdge.class);
    }

    public NodeLabel getNodeLabel() {
        return (NodeLabel) first(NodeLabel.class);
    }

    public NodePort getPort() {
        return (NodePort) first(NodePort.class);
    }

    /** getNodeLabel under another name. */
    public NodeLabel getLabel() {
        return getNodeLabel();
    }

    public boolean hasLabel() {
        // Only node labels count, so a hit holding just an edge label gives false.
        return getNodeLabel() != null;
    }

    public void addNode(Edge node) {
        items.add(node);
    }

    public void addEdge(GraphEdge edge) {
        items.add(edge);
    }

    public void addNodeLabel(NodeLabel label) {
        items.add(label);
    }

    public void addEdgeLabel(EdgeLabel label) {
        items.add(label);
    }

    public void addPort(NodePort port) {
        items.add(port);
    }

    /** addNode under another name. */
    public void setNode(Edge node) {
        // This appends rather than replaces, so getNode keeps returning any node added earlier.
        addNode(node);
    }

    /** addPort under another name. */
    public void setPort(NodePort port) {
        addPort(port);
    }
}

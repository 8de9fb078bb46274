/*
 * Keeps nodes and edges in creation order, with each node's bounds and each edge's EdgeData in
 * maps, and DataMaps registered under keys. createNode and createEdge fill those maps, so
 * getNodeBounds and getEdgeData give non-null only for items made here. NodeBounds are immutable,
 * so every setter stores a new object. The partial setters read the old bounds to keep what they
 * leave unchanged. edges() and getNodeArray hand out copies, so creating or removing items while
 * walking them does not disturb the walk.
 */
package graphkit.layout;

import graphkit.base.DataMap;
import graphkit.base.Edge;
import graphkit.base.EdgeCollection2;
import graphkit.base.Node;
import graphkit.geom.Rectangle;
import graphkit.geom.Size;
import graphkit.geom.Vec2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Nodes with their bounds, edges with their paths, and data registered under keys.
 */
public class RoutingGraph {
    private final ArrayList nodes = new ArrayList();
    private final ArrayList edges = new ArrayList();
    private final HashMap bounds = new HashMap();
    private final HashMap edgeData = new HashMap();
    private final HashMap data = new HashMap();

    /**
     * A new node at the origin with no size.
     */
    public Node createNode() {
        Node n = new Node();
        nodes.add(n);
        // Every node gets bounds at once, so setSize and setPosition can read them without a null
        // check.
        bounds.put(n, new NodeBounds(0.0, 0.0, 0.0, 0.0));
        return n;
    }

    public Edge createEdge(Node source, Node target) {
        Edge e = new Edge(source, target);
        edges.add(e);
        // getPorts and getPortShape read through this EdgeData, so they need an edge made by this
        // method.
        edgeData.put(e, new EdgeData());
        return e;
    }

    /**
     * Removes a node; the only nodes removed here are the temporary ones, which have no edges.
     */
    public void removeNode(Node n) {
        // After removal, getNodeBounds(n) returns null, so setSize, setPosition and getPosition
        // must not be called on n.
        nodes.remove(n);
        bounds.remove(n);
    }

    /**
     * Returns null when nothing is registered under the key.
     */
    public DataMap getNodeData(Object key) {
        return (DataMap) data.get(key);
    }

    public void setNodeData(Object key, DataMap map) {
        data.put(key, map);
    }

    public void removeNodeData(Object key) {
        data.remove(key);
    }

    public EdgeCollection2 edges() {
        // A copy, so creating edges during a walk does not shift the cursor.
        return new EdgeCollection2(new ArrayList(edges));
    }

    public Node[] getNodeArray() {
        return (Node[]) nodes.toArray(new Node[nodes.size()]);
    }

    public EdgeData getEdgeData(Edge e) {
        return (EdgeData) edgeData.get(e);
    }

    public PortPoint[] getPorts(Edge e) {
        return getEdgeData(e).ports;
    }

    public PortShape getPortShape(Edge e) {
        return getEdgeData(e).portShape;
    }

    public PortBox[] getPortBoxes(Node n) {
        return n.portBoxes;
    }

    public NodeBounds getNodeBounds(Node n) {
        return (NodeBounds) bounds.get(n);
    }

    public void setBounds(Node n, Rectangle r) {
        // A new NodeBounds is stored even when r already is one, because getNodeBounds casts what
        // it reads to NodeBounds.
        bounds.put(n, new NodeBounds(r.getX(), r.getY(), r.getWidth(), r.getHeight()));
    }

    public void setBounds(Node n, Size s) {
        setSize(n, s.getWidth(), s.getHeight());
    }

    /**
     * Sets the top-left.
     */
    public void setBounds(Node n, Vec2 p) {
        setPosition(n, p.getX(), p.getY());
    }

    public void setSize(Node n, double w, double h) {
        // Example: bounds (5, 7, 0, 0) with setSize(n, 30, 20) become (5, 7, 30, 20).
        NodeBounds b = getNodeBounds(n);
        bounds.put(n, new NodeBounds(b.getX(), b.getY(), w, h));
    }

    public void setPosition(Node n, double x, double y) {
        // Width and height are kept, so setBounds(n, Vec2) moves only the top-left.
        NodeBounds b = getNodeBounds(n);
        bounds.put(n, new NodeBounds(x, y, b.getWidth(), b.getHeight()));
    }

    /**
     * The top-left.
     */
    public Vec2 getPosition(Node n) {
        NodeBounds b = getNodeBounds(n);
        return new Vec2(b.getX(), b.getY());
    }
}

/*
 * Immutable per-side margins, stored as node data under KEY; NONE holds zero on every side.
 */
package graphkit.layout;

/**
 * Room kept free around a node.
 */
public class NodeMargins {
    // Node to NodeMargins.
    public static final Object KEY = new Object();
    public static final NodeMargins NONE = new NodeMargins(0.0, 0.0, 0.0, 0.0);

    public final double left;
    public final double top;
    public final double right;
    public final double bottom;

    public NodeMargins(double left, double top, double right, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Sides are compared with ==, so 0.0 matches -0.0 and a NaN side never matches itself.
     */
    public boolean equals(Object o) {
        if (!(o instanceof NodeMargins)) {
            return false;
        }
        NodeMargins m = (NodeMargins) o;
        return m.left == left && m.top == top && m.right == right && m.bottom == bottom;
    }

    /**
     * Hashes a weighted sum of the sides. Example: (1, 2, 3, 4) gives 1 + 6 + 15 + 28 = 50.0,
     * while (3, 0, 0, 0) and (0, 1, 0, 0) share the sum 3.0.
     */
    public int hashCode() {
        return Double.hashCode(left + 3 * top + 5 * right + 7 * bottom);
    }
}

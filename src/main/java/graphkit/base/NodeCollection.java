/*
 * Nodes in insertion order, read through cursors that share the live list rather than a copy.
 */
package graphkit.base;

import java.util.ArrayList;

public class NodeCollection {
    private final ArrayList nodes = new ArrayList();

    public void add(Node n) {
        nodes.add(n);
    }

    public NodeCursor cursor() {
        return new NodeCursor(nodes);
    }
}

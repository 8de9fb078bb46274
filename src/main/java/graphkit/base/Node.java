package graphkit.base;

import graphkit.layout.PortBox;

import java.util.ArrayList;

public class Node {
    final ArrayList edges = new ArrayList();
    // Port boxes relative to the node's top-left, or null.
    public PortBox[] portBoxes;

    /**
     * A cursor over the edges at this node.
     */
    public EdgeCollection2 getNodeEdges() {
        return new EdgeCollection2(new ArrayList(edges));
    }
}

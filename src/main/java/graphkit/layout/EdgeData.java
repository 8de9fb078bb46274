package graphkit.layout;

import graphkit.geom.PathCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * The path of an edge (its bends, as Vec2) and its ports.
 */
public class EdgeData {
    private final ArrayList bends = new ArrayList();
    // The edge's ports and their shape, or null.
    public PortPoint[] ports;
    public PortShape portShape;

    /**
     * The live list of bends.
     */
    public List getBends() {
        return bends;
    }

    public PathCursor getPath() {
        return new PathCursor(bends);
    }
}

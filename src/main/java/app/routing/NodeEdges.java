package app.routing;

import java.util.ArrayList;

/**
 * The labels of a node, in order.
 */
public class NodeEdges extends ArrayList<NodeLabel> {
    /** Stays false: the modes and painters read it as "stop early". */
    public static boolean stop;
}

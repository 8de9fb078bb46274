package graphkit.util;

import graphkit.base.Edge;
import graphkit.layout.RoutingGraph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Records the paths of edges and writes them back on update, so a layout run in between
 * leaves them as they were.
 */
public class PathMatrix {
    private final RoutingGraph graph;
    private final HashMap paths = new HashMap();

    public PathMatrix(RoutingGraph graph) {
        this.graph = graph;
    }

    public void add(Edge e) {
        paths.put(e, new ArrayList(graph.getEdgeData(e).getBends()));
    }

    public void update() {
        for (Iterator it = paths.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry en = (Map.Entry) it.next();
            List bends = graph.getEdgeData((Edge) en.getKey()).getBends();
            bends.clear();
            bends.addAll((List) en.getValue());
        }
    }
}

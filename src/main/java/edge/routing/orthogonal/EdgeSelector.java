package edge.routing.orthogonal;

import graphkit.base.Edge;
import graphkit.base.Node;
import graphkit.geom.Rectangle;
import graphkit.geom.Vec2;
import graphkit.layout.EdgeData;
import graphkit.layout.RoutingGraph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Which edges are routed, and which of them have their label sides and order reversed.
 */
class EdgeSelector {
    private final RoutingGraph graph;
    private final Collection selected;
    private final Collection flagged;

    EdgeSelector(RoutingGraph graph, Collection selected, Collection flagged) {
        this.graph = graph;
        this.selected = selected;
        this.flagged = flagged;
    }

    boolean selects(Edge e) {
        return selected.contains(e);
    }

    boolean isFlagged(Edge e) {
        return flagged.contains(e);
    }

    EdgeData getEdgeInfo(Edge e) {
        return graph.getEdgeData(e);
    }

    /**
     * The edge's label group in the space, made on first use: one placement per straight piece,
     * from the source node over the bends to the target node. The bends are where they meet.
     */
    LabelGroup select(Edge e, RoutingSpace space) {
        LabelGroup group = (LabelGroup) space.groups.get(e);
        if (group == null) {
            List bends = new ArrayList(getEdgeInfo(e).getBends());
            List candidates = new ArrayList();
            Rectangle start = graph.getNodeBounds(e.getSource());
            for (int i = 0; i < bends.size(); ++i) {
                Vec2 b = (Vec2) bends.get(i);
                Rectangle end = new Rectangle(b.getX(), b.getY(), 0.0, 0.0);
                candidates.add(new LabelPlacement(start, end));
                start = end;
            }
            candidates.add(new LabelPlacement(start, graph.getNodeBounds(e.getTarget())));
            group = new LabelGroup(candidates, bends);
            space.groups.put(e, group);
        }
        return group;
    }

    /**
     * A new node of no size with its top-left at p.
     */
    Node createNode(Vec2 p) {
        Node n = graph.createNode();
        graph.setBounds(n, p);
        return n;
    }
}

package app.routing;

import app.graph.Edge;

/**
 * The part of a mode that starts new edges: it finds the node an edge would start at.
 */
public class EdgeCreationHandler extends EditorObject {
    /** The view it works in, or null between gestures. */
    GraphView activeView;

    /** The node under the model point in the active view, as a candidate start. */
    Candidate getCandidate(double x, double y) {
        return new Candidate(activeView.pick(x, y, 1, false).getNode());
    }

    /** Whether an edge may start at the node when pressed at (x, y); any node may. */
    boolean acceptSourceNode(Edge node, double x, double y) {
        return true;
    }

    /** A node an edge could start at, or none. */
    static class Candidate {
        private final Edge node;

        Candidate(Edge node) {
            this.node = node;
        }

        Edge getNode() {
            return node;
        }
    }
}

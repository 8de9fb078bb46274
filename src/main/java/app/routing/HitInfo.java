package app.routing;

import app.graph.Edge;

/**
 * Whether a point hits a node, and which.
 */
class HitInfo {
    private final Edge node;

    HitInfo(Edge node) {
        this.node = node;
    }

    boolean isHit() {
        return node != null;
    }

    Edge getNode() {
        return node;
    }
}

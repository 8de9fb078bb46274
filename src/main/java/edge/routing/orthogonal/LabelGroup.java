package edge.routing.orthogonal;

import graphkit.geom.Vec2;

import java.util.List;

/**
 * The placements of one edge in path order, and the route points where they meet.
 */
class LabelGroup {
    private final List candidates;
    private final List<Vec2> points;

    LabelGroup(List candidates, List<Vec2> points) {
        this.candidates = candidates;
        this.points = points;
    }

    List getCandidates() {
        return candidates;
    }

    LabelPlacement getFirstPlacement() {
        return (LabelPlacement) candidates.get(0);
    }

    LabelPlacement getLastPlacement() {
        return (LabelPlacement) candidates.get(candidates.size() - 1);
    }

    List<Vec2> getPoints() {
        return points;
    }

    /**
     * Splits lp around the obstacle. The returned placement takes lp's start (area, ports and
     * offset), ends at the obstacle and is inserted before lp, which then starts at the obstacle.
     */
    LabelPlacement place(LabelPlacement lp, ObstacleBounds obstacle) {
        LabelPlacement np = new LabelPlacement(lp.getStart(), obstacle.bounds);
        np.startPorts = lp.startPorts;
        np.getPortSpec().setStartOffset(lp.getPortSpec().startOffset);
        candidates.add(candidates.indexOf(lp), np);
        lp.start = obstacle.bounds;
        lp.layout = null;
        return np;
    }
}

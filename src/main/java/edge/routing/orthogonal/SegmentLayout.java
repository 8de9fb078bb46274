package edge.routing.orthogonal;

import java.util.List;

/**
 * The segment ends of a placement's layout in path order.
 */
class SegmentLayout {
    private final List ends;

    SegmentLayout(List ends) {
        this.ends = ends;
    }

    List getEnds() {
        return ends;
    }

    int size() {
        return ends.size();
    }

    SegmentEnd segmentAt(int i) {
        return (SegmentEnd) ends.get(i);
    }
}

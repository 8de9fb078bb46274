package graphkit.geom;

import java.util.List;

/**
 * A cursor over the points of an edge path: next reads the current point, moveNext moves on.
 */
public class PathCursor {
    private final List points;
    private int index;

    public PathCursor(List points) {
        this.points = points;
    }

    public boolean hasNext() {
        return index < points.size();
    }

    public PathStep next() {
        return new PathStep((Vec2) points.get(index));
    }

    public void moveNext() {
        index++;
    }
}

package graphkit.geom;

import graphkit.base.GraphCursor;

import java.util.List;

/**
 * A cursor over the points (Vec2) of an edge path: next reads the current point, moveNext moves on.
 */
public class PathCursor extends GraphCursor {
    public PathCursor(List points) {
        super(points);
    }

    public PathStep next() {
        return new PathStep((Vec2) super.next());
    }
}

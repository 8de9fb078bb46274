package graphkit.geom;

/**
 * One point of an edge path.
 */
public class PathStep {
    private final Vec2 point;

    PathStep(Vec2 point) {
        this.point = point;
    }

    /**
     * The 1x1 box centered on the point.
     */
    public Rectangle getPoint() {
        return new Rectangle(point.getX() - 0.5, point.getY() - 0.5, 1.0, 1.0);
    }
}

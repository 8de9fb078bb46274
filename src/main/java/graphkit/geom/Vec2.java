/*
 * An immutable point; offset builds a new point instead of moving this one, and ZERO is a shared
 * origin.
 */
package graphkit.geom;

public class Vec2 {
    public static final Vec2 ZERO = new Vec2(0.0, 0.0);

    private final double x;
    private final double y;

    public Vec2(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    /**
     * Example: (2, 3).offset(1, -1) gives a new point (3, 2) and leaves (2, 3) as it was.
     */
    public Vec2 offset(double dx, double dy) {
        return new Vec2(x + dx, y + dy);
    }
}

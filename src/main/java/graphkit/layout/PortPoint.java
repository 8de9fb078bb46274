package graphkit.layout;

/**
 * A port at a point, with its direction code (LEFT 1, BOTTOM 2, RIGHT 4, TOP 8).
 */
public class PortPoint {
    private final double x;
    private final double y;
    private final int direction;

    PortPoint(double x, double y, int direction) {
        this.x = x;
        this.y = y;
        this.direction = direction;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public int getDirection() {
        return direction;
    }
}

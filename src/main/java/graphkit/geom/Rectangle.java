package graphkit.geom;

/**
 * An axis-parallel rectangle; (x, y) is the top-left.
 */
public class Rectangle {
    private final double x;
    private final double y;
    private final double width;
    private final double height;

    public Rectangle(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Rectangle(Vec2 topLeft, Size size) {
        this(topLeft.getX(), topLeft.getY(), size.getWidth(), size.getHeight());
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    /**
     * Borders may touch, so equal rectangles contain each other.
     */
    public boolean contains(Rectangle r) {
        return r.x >= x && r.y >= y && r.x + r.width <= x + width && r.y + r.height <= y + height;
    }

    /**
     * The gap between the two rectangles; 0 when they touch or overlap.
     */
    public double distanceTo(Rectangle r) {
        double dx = Math.max(0.0, Math.max(r.x - (x + width), x - (r.x + r.width)));
        double dy = Math.max(0.0, Math.max(r.y - (y + height), y - (r.y + r.height)));
        return Math.sqrt(dx * dx + dy * dy);
    }

    public Rectangle getBounds() {
        return this;
    }
}

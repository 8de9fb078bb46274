/*
 * Size and style are fixed at construction; the position starts at (0, 0) and changes only through
 * setPosition.
 */
package graphkit.layout;

/**
 * A label's size and style, and its position in its group's label frame.
 */
public class LabelBox {
    /**
     * SizeComparator orders boxes by the larger of width and height.
     */
    private final double width;
    private final double height;
    private final LabelStyle style;
    private double x;
    private double y;

    public LabelBox(double width, double height, LabelStyle style) {
        this.width = width;
        this.height = height;
        this.style = style;
    }

    public LabelStyle getStyle() {
        return style;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    /**
     * Both coordinates are set together, so a box never has a half-updated position.
     */
    public void setPosition(double x, double y) {
        this.x = x;
        this.y = y;
    }
}

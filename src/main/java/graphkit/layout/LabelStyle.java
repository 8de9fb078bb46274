package graphkit.layout;

/**
 * Where a label sits: across the edge (centered, above or below) and along it (left or top
 * toward the start, right or bottom toward the end); its overhang and its direction code.
 */
public class LabelStyle {
    public static final int CENTERED = 1;
    public static final int ABOVE = 2;
    public static final int BELOW = 4;
    public static final int LEFT = 8;
    public static final int TOP = 16;
    public static final int RIGHT = 32;
    public static final int BOTTOM = 64;

    private final int flags;
    private final double overhang;
    private final byte direction;

    public LabelStyle(int flags, double overhang, byte direction) {
        this.flags = flags;
        this.overhang = overhang;
        this.direction = direction;
    }

    public boolean isCentered() {
        return (flags & CENTERED) != 0;
    }

    public boolean isAbove() {
        return (flags & ABOVE) != 0;
    }

    public boolean isBelow() {
        return (flags & BELOW) != 0;
    }

    public boolean isLeft() {
        return (flags & LEFT) != 0;
    }

    public boolean isTop() {
        return (flags & TOP) != 0;
    }

    public boolean isRight() {
        return (flags & RIGHT) != 0;
    }

    public boolean isBottom() {
        return (flags & BOTTOM) != 0;
    }

    public double getOverhang() {
        return overhang;
    }

    public byte getDirection() {
        return direction;
    }
}

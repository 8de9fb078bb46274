package graphkit.layout;

/**
 * The direction of travel along a segment: BOTTOM +x, TOP -x, RIGHT +y, LEFT -y.
 */
public enum Side {
    LEFT(1), RIGHT(4), TOP(8), BOTTOM(2);

    private final int value;

    Side(int value) {
        this.value = value;
    }

    public Side opposite() {
        switch (this) {
            case LEFT:
                return RIGHT;
            case RIGHT:
                return LEFT;
            case TOP:
                return BOTTOM;
            default:
                return TOP;
        }
    }

    /**
     * True for TOP and BOTTOM, which run along x.
     */
    public boolean isHorizontal() {
        return this == TOP || this == BOTTOM;
    }

    /**
     * True for the sides that run along y, whose track is an x range.
     */
    public boolean isAscending() {
        return !isHorizontal();
    }

    public int getValue() {
        return value;
    }
}

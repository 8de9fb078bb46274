package edge.routing.orthogonal;

import graphkit.geom.Rectangle;
import graphkit.geom.Size;
import graphkit.geom.Vec2;
import graphkit.layout.Side;

import java.util.List;

/**
 * A group of labels laid out as one box on a segment. entry and exit are offsets from the
 * box's center where the edge line crosses its ends.
 */
class LabelRouteInfo {
    LabelPlacement labelPlacement;
    LabelGroup labelGroup;
    // The area the box may be moved in.
    Rectangle labelRect;
    // The top-left relative to where the label stack starts, and the labels.
    private final Vec2 location;
    private final List labels;
    private final Size size;
    private final Side side;
    private final Vec2 entry;
    private final Vec2 exit;
    private Vec2 position;

    LabelRouteInfo(Vec2 location, Size size, List labels, Side side, Vec2 entry, Vec2 exit) {
        this.location = location;
        this.size = size;
        this.labels = labels;
        this.side = side;
        this.entry = entry;
        this.exit = exit;
    }

    /**
     * The top-left.
     */
    Vec2 getPosition() {
        return position;
    }

    void setPosition(Vec2 position) {
        this.position = position;
    }

    Size getSize() {
        return size;
    }

    Side getSide() {
        return side;
    }

    Vec2 getSourcePoint() {
        return position.offset(size.getWidth() / 2.0 + entry.getX(), size.getHeight() / 2.0 + entry.getY());
    }

    Vec2 getTargetPoint() {
        return position.offset(size.getWidth() / 2.0 + exit.getX(), size.getHeight() / 2.0 + exit.getY());
    }
}

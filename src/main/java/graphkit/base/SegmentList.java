package graphkit.base;

import java.util.ArrayList;

/**
 * An untyped list with a live cursor.
 */
public class SegmentList extends ArrayList {
    public Object last() {
        return get(size() - 1);
    }

    public GraphCursor cursor() {
        return new GraphCursor(this);
    }
}

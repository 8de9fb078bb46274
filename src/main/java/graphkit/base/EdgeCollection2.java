package graphkit.base;

import java.util.List;

/**
 * A cursor over edges: next reads the current edge, moveNext moves on.
 */
public class EdgeCollection2 extends GraphCursor {
    public EdgeCollection2(List items) {
        super(items);
    }

    public Edge next() {
        return (Edge) super.next();
    }
}

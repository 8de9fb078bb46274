package graphkit.base;

import java.util.List;

/**
 * A cursor over edges: next reads the current edge, moveNext moves on.
 */
public class EdgeCollection2 {
    private final List items;
    private int index;

    public EdgeCollection2(List items) {
        this.items = items;
    }

    public boolean hasNext() {
        return index < items.size();
    }

    public Edge next() {
        return (Edge) items.get(index);
    }

    public void moveNext() {
        index++;
    }
}

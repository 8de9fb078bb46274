package graphkit.base;

import java.util.List;

/**
 * A cursor over nodes: next reads the current node, moveNext moves on.
 */
public class NodeCursor {
    private final List items;
    private int index;

    NodeCursor(List items) {
        this.items = items;
    }

    public boolean hasNext() {
        return index < items.size();
    }

    public Node next() {
        return (Node) items.get(index);
    }

    public void moveNext() {
        index++;
    }
}

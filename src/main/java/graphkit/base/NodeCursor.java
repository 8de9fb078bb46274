package graphkit.base;

import java.util.List;

/**
 * A cursor over nodes: next reads the current node, moveNext moves on.
 */
public class NodeCursor extends GraphCursor {
    NodeCursor(List items) {
        super(items);
    }

    public Node next() {
        return (Node) super.next();
    }
}

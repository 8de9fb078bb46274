package graphkit.base;

import java.util.List;

/**
 * A live cursor over a list: next reads the current element, moveNext moves on, and remove
 * deletes the current element so that the following one becomes current.
 */
public class GraphCursor {
    private final List items;
    private int index;

    public GraphCursor(List items) {
        this.items = items;
    }

    public boolean hasNext() {
        return index < items.size();
    }

    public Object next() {
        return items.get(index);
    }

    public void moveNext() {
        index++;
    }

    public void reset() {
        index = 0;
    }

    public void remove() {
        items.remove(index);
    }
}

package app.routing;

import java.util.Iterator;

/**
 * Gives the items of the first iterator, then those of the second.
 */
class ChainedIterator implements Iterator {
    private final Iterator first;
    private final Iterator second;

    ChainedIterator(Iterator first, Iterator second, boolean recursive) {
        this.first = first;
        this.second = second;
    }

    public boolean hasNext() {
        return first.hasNext() || second.hasNext();
    }

    public Object next() {
        return first.hasNext() ? first.next() : second.next();
    }
}

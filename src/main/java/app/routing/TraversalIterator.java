package app.routing;

import app.graph.Edge;
import app.graph.GraphEdge;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Walks nodes and edges and gives their items of the kinds in the mask (see ItemSource): a node,
 * then its ports with their labels, then its labels; an edge, then its bends, then its labels.
 */
class TraversalIterator implements Iterator {
    private final Iterator items;

    TraversalIterator(Disposable graph, Iterator source, int kind, boolean recursive) {
        ArrayList list = new ArrayList();
        while (source.hasNext()) {
            Object item = source.next();
            if (item instanceof Edge) {
                Config config = graph.flagsOf((Edge) item);
                add(list, item, kind & 1);
                for (int i = 0; i < config.portCount(); i++) {
                    add(list, config.portAt(i), kind & 0x40);
                    addAll(list, SelectionUtil.labelsOf(config.portAt(i)), kind & 0x10);
                }
                addAll(list, config.labels, kind & 0x10);
            } else if (item instanceof GraphEdge) {
                DropData data = graph.edgeNodes((GraphEdge) item);
                add(list, item, kind & 2);
                for (int i = 0; i < data.count(); i++) {
                    add(list, data.get(i), kind & 4);
                }
                addAll(list, data.endpoints.labels, kind & 0x20);
            }
        }
        this.items = list.iterator();
    }

    private static void add(ArrayList list, Object item, int bit) {
        if (bit != 0) {
            list.add(item);
        }
    }

    private static void addAll(ArrayList list, Collection items, int bit) {
        if (bit != 0) {
            list.addAll(items);
        }
    }

    public boolean hasNext() {
        return items.hasNext();
    }

    public Object next() {
        return items.next();
    }
}

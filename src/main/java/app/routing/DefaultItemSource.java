package app.routing;

import app.graph.EdgeCollection2;
import app.graph.NodeCollection;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * All items of a graph: the nodes first, as they are drawn on top, then the edges.
 */
public class DefaultItemSource implements ItemSource {
    public Iterator iterate(Disposable graph, int kind) {
        ArrayList items = new ArrayList();
        for (NodeCollection c = graph.children(); c.hasNext(); c.advance()) {
            items.add(c.next());
        }
        for (EdgeCollection2 c = graph.edges(); c.hasNext(); c.advance()) {
            items.add(c.next());
        }
        return new TraversalIterator(graph, items.iterator(), kind, false);
    }

    /** The graphs here are flat. */
    public Iterator iterateRecursive(Disposable graph, int kind) {
        return iterate(graph, kind);
    }
}

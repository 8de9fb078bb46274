/*
 * Wraps another ItemSource and keeps only items that pass the reachability test described below.
 * Each iteration pulls the delegate's items twice, once through a ReachableNodeFilter and once
 * through an EdgeFilter. It chains the two streams and wraps them in a TraversalIterator with the
 * caller's depth. The test reads hidden and marked state, port and bend activity, and, when asked,
 * parent edges from the graph's TreeModel.
 */
package app.routing;

import java.util.Iterator;
import app.graph.Edge;
import app.graph.GraphEdge;
import app.routing.tree.TreeModel;
import app.util.FilteredIterator;

/**
 * Passes on only those delegate items that are hidden or have an active or connected port, or,
 * with searchParents, have an ancestor that does. GraphEdge items also pass when marked, when a
 * bend is active, or when either end passes.
 */
class ReachableItems implements ItemSource {
    private ItemSource delegate;
    private boolean searchParents;

    public ReachableItems(ItemSource itemSource, boolean findParents) {
        this.delegate = itemSource;
        this.searchParents = findParents;
    }

    public Iterator iterateRecursive(Disposable graph, int depth) {
        return this.iterateItems(graph, depth, true);
    }

    public Iterator iterate(Disposable graph, int depth) {
        return this.iterateItems(graph, depth, false);
    }

    private Iterator iterateItems(Disposable graph, int depth,
            boolean recursive) {
        Iterator nodeSource = new FilteredIterator(
                this.childIterator(graph, recursive), new ReachableNodeFilter(
                        this, graph));
        Iterator edgeSource = new FilteredIterator(
                this.childIterator(graph, recursive), new EdgeFilter(
                        this, graph));
        ChainedIterator chained = new ChainedIterator(edgeSource, nodeSource,
                recursive);
        return new TraversalIterator(graph, chained, depth, recursive);
    }

    private Iterator childIterator(Disposable graph, boolean recursive) {
        // The delegate is always asked with 3, whatever depth the caller passed; the caller's
        // depth goes only to the TraversalIterator.
        return recursive ? this.delegate.iterateRecursive(graph, 3)
                : this.delegate.iterate(graph, 3);
    }

    private boolean matches(Object item, Disposable graph) {
        boolean isNode = item instanceof Edge;
        boolean isEdge = item instanceof GraphEdge;
        // Anything that is neither an Edge nor a GraphEdge is rejected.
        return isNode ? this.isNodeAllowed(graph, (Edge) item) :
                isEdge && this.matchesEdge(graph, (GraphEdge) item);
    }

    private boolean isNodeAllowed(Disposable graph, Edge node) {
        if (graph.isHidden(node) || this.hasActivePort(graph, node)
                || this.hasConnectedPort(graph, node)) {
            return true;
        }
        // Climbs one parent per call until some ancestor passes or the parent is null; without a
        // TreeModel the search ends with false.
        if (this.searchParents) {
            TreeModel model = graph.getTreeModel();
            if (model != null) {
                Edge parent = model.getParentEdge(node);
                return parent != null && this.isNodeAllowed(graph, parent);
            }
        }
        return false;
    }

    private boolean matchesEdge(Disposable graph, GraphEdge edge) {
        // The || chain stops at the first true test, so the end nodes are examined only when the
        // edge is unmarked and has no active bend.
        return graph.isMarked(edge) || this.hasActiveBend(graph, edge)
                || this.isNodeAllowed(graph, edge.getSourceNode())
                || this.isNodeAllowed(graph, edge.getTargetNode());
    }

    private boolean hasConnectedPort(Disposable graph, Edge node) {
        Config flags = graph.flagsOf(node);
        // Ports are scanned only when the connection count is positive; a count of zero returns
        // false at once.
        if (flags.connectionCount() > 0) {
            Iterator links = flags.ports();
            while (links.hasNext()) {
                NodePort port = (NodePort) links.next();
                if (port.isConnected()) { return true; }
            }
        }
        return false;
    }

    private boolean hasActivePort(Disposable graph, Edge node) {
        Config flags = graph.flagsOf(node);
        int i = 0;
        // Stops at the first active port; a node with no ports returns false.
        while (i < flags.portCount()) {
            if (flags.portAt(i).isActive()) { return true; }
            ++i;
        }
        return false;
    }

    private boolean hasActiveBend(Disposable graph, GraphEdge edge) {
        // The entries returned by edgeNodes are checked as bends; any active one lets the edge
        // pass.
        DropData bends = graph.edgeNodes(edge);
        int i = 0;
        while (i < bends.count()) {
            if (bends.get(i).isActive()) { return true; }
            ++i;
        }
        return false;
    }

    /**
     * Static access to the private match test for code that holds an instance.
     */
    static boolean matchesWith(ReachableItems self, Object item,
            Disposable graph) {
        return self.matches(item, graph);
    }
}

/*
 * Static helpers that wrap collections as EditSink adapters and run a tree operation on a
 * collection directly into a sink. The private constructor keeps the class from being
 * instantiated.
 */
package app.routing;

import java.util.Collection;
import app.routing.tree.TreeModel;

class ItemSetFactory {
    private ItemSetFactory() {
    }

    static void runOperation(TreeModel model, Collection in, byte operation,
                                     int matchFlags, boolean swap, EditSink sink) {
        // A runner is created for each call and used once.
        new OperationRunner(model, operation, matchFlags, swap).run(in, sink);
    }

    static EditSink createAdapter(Collection existing) {
        return new CollectionAdapter(existing);
    }

    static EditSink createIndexedAdapter(Collection existing,
                                                 Collection selected,
                                                 int mode) {
        return new IndexedAdapter(existing, selected, mode);
    }

    static EditSink createPairAdapter(Collection edges, Collection removed) {
        return new PairAdapter(edges, removed);
    }
}

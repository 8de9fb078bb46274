/*
 * Holds node and edge correspondences between a source graph and a target graph in four weak-value
 * maps, and applies them through a MappingApplier. Callers register pairs with putNodePair and
 * putEdgePair, look them up in either direction, and reset all four maps with clearMappings.
 * applyMapping hands both graphs to a MappingApplier whose resolver is a MappingResolverImpl built
 * on this instance.
 */
package app.routing;

import app.graph.Edge;
import app.graph.GraphEdge;
import app.util.ItemSets;
import app.util.MappingApplier;
import app.util.MappingResolver;
import java.util.Collection;

// Keeps node and edge mappings in both directions.
final class ItemMappings {
    final Disposable graph;
    final MappingResolver fallbackResolver;
    final Disposable targetGraph;
    private final WeakValueMap edgeForward;
    private final WeakValueMap nodeForward;
    private final WeakValueMap edgeBackward;
    private final WeakValueMap nodeBackward;

    ItemMappings(Disposable source, MappingResolver resolver,
                 Disposable target) {
        this.graph = source;
        this.fallbackResolver = resolver;
        this.targetGraph = target;
        this.edgeForward = new WeakValueMap();
        this.nodeForward = new WeakValueMap();
        this.edgeBackward = new WeakValueMap();
        this.nodeBackward = new WeakValueMap();
    }

    Edge getBackwardNode(Edge node) {
        return (Edge) this.nodeBackward.get(node);
    }

    Edge getForwardNode(Edge node) {
        return (Edge) this.nodeForward.get(node);
    }

    GraphEdge getForwardEdge(GraphEdge edge) {
        return (GraphEdge) this.edgeForward.get(edge);
    }

    GraphEdge getBackwardEdge(GraphEdge edge) {
        return (GraphEdge) this.edgeBackward.get(edge);
    }

    /**
     * Only the keys of nodeMap and the values of edgeMap are passed on.
     */
    void applyMapping(Collection nodeMap, Collection edgeMap) {
        new MappingApplier(this.createMappingResolver()).apply(
                this.graph, ItemSets.keysOf(nodeMap),
                ItemSets.valuesOf(edgeMap), this.targetGraph);
    }

    void clearMappings() {
        this.edgeForward.clear();
        this.nodeForward.clear();
        this.edgeBackward.clear();
        this.nodeBackward.clear();
    }

    /**
     * Both directions are written together. Pairing the same source with a new destination
     * overwrites the forward entry, but the old destination's backward entry stays until
     * clearMappings.
     */
    void putNodePair(Edge src, Edge dst) {
        this.nodeForward.put(src, dst);
        this.nodeBackward.put(dst, src);
    }

    void putEdgePair(GraphEdge src, GraphEdge dst) {
        this.edgeForward.put(src, dst);
        this.edgeBackward.put(dst, src);
    }

    /**
     * Each call returns a new MappingResolverImpl on this object, the same kind that applyMapping
     * uses.
     */
    MappingResolver createMappingResolver() {
        return new MappingResolverImpl(this);
    }
}

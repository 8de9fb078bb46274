package B.graph;

/**
 * An edge whose route (bends) a router copies.
 */
public interface GraphEdge {
}

package graphkit.layout;

/**
 * Assigns label boxes once their positions are known. prepare comes before any assign, and
 * finish comes last.
 */
public interface LabelAssigner {
    void prepare(RoutingGraph graph);

    void assign(RoutingGraph graph, LabelBox box);

    void assign(RoutingGraph graph, LabelBox box, Side side);

    void finish(RoutingGraph graph);
}

package graphkit.base;

public class Edge {
    private final Node source;
    private final Node target;

    /**
     * The edge is added to the edge lists of both ends.
     */
    public Edge(Node source, Node target) {
        this.source = source;
        this.target = target;
        source.edges.add(this);
        if (target != source) {
            target.edges.add(this);
        }
    }

    public Node getSource() {
        return source;
    }

    public Node getTarget() {
        return target;
    }
}

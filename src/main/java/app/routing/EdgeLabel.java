package app.routing;

/**
 * A label of an edge.
 */
public class EdgeLabel extends Label {
    EdgeLabel(String text) {
        super(text);
    }
}

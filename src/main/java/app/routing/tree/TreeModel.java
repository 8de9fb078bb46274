package app.routing.tree;

/**
 * The parent structure of a graph's nodes.
 */
public interface TreeModel {
}

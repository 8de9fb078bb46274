package B.graph;

/**
 * An edge of a Graph, with a dense key that can index bit sets.
 */
public interface Edge {
  int getKey();
}

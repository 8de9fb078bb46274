package B.graph;

/**
 * A cursor over edges: hasNext tells whether there is a current edge, advance moves on.
 */
public interface EdgeCollection {
  boolean hasNext();

  Object currentEdge();

  void advance();
}

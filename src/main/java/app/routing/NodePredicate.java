package app.routing;

class NodePredicate implements app.base.Filter {
  private final Disposable graph;
  private final NodeFilter owner;

  NodePredicate(NodeFilter owner, Disposable graph) {
    this.owner = owner;
    this.graph = graph;
  }

  /**
   * Determines if the given object matches some predefined
   * requirements.
   * @param obj the object to test.
   * @return true if the object satisfies the given
   * predicate; false, otherwise.
   */
  public boolean accept(Object obj) {
    // Any object that is not an app.graph.Edge throws ClassCastException. The graph given at
    // construction is always passed along.
    return this.owner.accept( this.graph, (app.graph.Edge) obj);
  }
}

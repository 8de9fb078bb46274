package B.core;

import B.graph.Edge;
import B.graph.Graph;
import B.graph.GraphEdge;
import app.util.CopyFactory;
import app.util.CopyProcess;

import java.util.Map;

/**
 * Copies a graph into another and routes the copies: prepareRoute runs first, routeEdge and then
 * routeBend for each copied edge, and routeConnections last with the original-to-copy edge map.
 * Both graphs are read as B.graph graphs as well (an EditSession is both).
 */
public class BaseRouter extends CopyProcess {
  public BaseRouter(GraphContext context) {
    super(context);
  }

  protected void prepareCopy(CopyFactory f, app.graph.Graph src, app.graph.Graph dst) {
    super.prepareCopy(f, src, dst);
    prepareRoute((Graph) src, (Graph) dst);
  }

  protected app.graph.GraphEdge copyEdge(CopyFactory f, app.graph.Graph dst, app.graph.Edge source,
                                         app.graph.Edge target, app.graph.GraphEdge old) {
    app.graph.GraphEdge copy = super.copyEdge(f, dst, source, target, old);
    if (copy != null) {
      routeEdge(old, copy);
      routeBend(old, copy);
    }
    return copy;
  }

  protected void finishCopy(CopyFactory f, app.graph.Graph src, app.graph.Graph dst, Map nodeMap,
                            Map edgeMap) {
    super.finishCopy(f, src, dst, nodeMap, edgeMap);
    routeConnections((Graph) src, (Graph) dst, edgeMap, nodeMap);
  }

  /** Hooks; they do nothing here. */
  protected void prepareRoute(Graph src, Graph dst) {
  }

  public void routeConnections(Graph src, Graph dst, Map edgeMap, Map nodeMap) {
  }

  protected void routeEdge(Edge original, Edge copy) {
  }

  protected void routeBend(GraphEdge original, GraphEdge copy) {
  }
}

package ui.tree;

import app.graph.NodeCollection;
import app.routing.EditSession;

import java.util.ArrayList;

/**
 * Appends the nodes of every visited EditSession graph to the list given at construction, in visit
 * order, and attaches the model's graph listener to that graph.
 */
class NodeCollector implements ui.tree.NodeVisitor {
  private final ArrayList nodes;
  private final GraphSelectionModel consumer;
  
  NodeCollector(GraphSelectionModel consumer, ArrayList nodes) {
    this.consumer = consumer;
    this.nodes = nodes;
  }
  
  public void visit(app.graph.Node graph) {
    if (graph instanceof EditSession) {
      ((EditSession) graph).addSelectionListener(GraphSelectionModel.getGraphListener(consumer));
      for (NodeCollection c = graph.children(); c.hasNext(); c.advance()) {
        app.graph.Edge node = c.next();
        nodes.add(node);
      }
    }
  }
}

package app.routing;

import java.util.ArrayList;

/**
 * Appends every visited node to the list given at construction, in visit order.
 */
class NodeCollector implements ui.tree.NodeVisitor {
  private final ArrayList nodes;
  private final NodeTree consumer;
  
  NodeCollector(NodeTree consumer, ArrayList nodes) {
    this.consumer = consumer;
    this.nodes = nodes;
  }
  
  public void visitNode(app.graph.Edge node) {
    nodes.add(node);
  }
}

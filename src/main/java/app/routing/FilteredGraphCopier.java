package app.routing;

import app.graph.Edge;
import app.graph.EdgeCollection;
import app.graph.EdgeCollection2;
import app.graph.EdgeList;
import app.graph.Graph;
import app.graph.GraphEdge;
import app.graph.NodeCollection;
import app.util.CopyFactory;
import app.util.CopyProcess;

import java.util.Map;

/**
 * A graph copier implementation that optionally filters certain elements
 * from the graph during insertion.
 */
final class FilteredGraphCopier extends CopyProcess {
  FilteredGraphCopier(GraphCopier copier, CopyFactory context,
                      NodeFilter filter) {
    super(context);
    this.copier = copier;
    this.filter = filter;
  }

  protected NodeCollection collectNodes(Graph graph) {
    EdgeCollection result = new EdgeCollection();
    NodeCollection nodeCursor = graph.getNodes();
    while(nodeCursor.ok()){
      Edge node = nodeCursor.current();
      // A null filter accepts everything, here and in every other filter check.
      if(filter == null || filter.acceptInsertion(node)){
        result.add(node);
      }
      nodeCursor.advance();
    }
    return result.build();
  }

  protected EdgeCollection2 collectEdges(Graph graph) {
    EdgeList result = new EdgeList();
    EdgeCollection2 edgeCursor = graph.getEdges();
    while(edgeCursor.ok()){
      GraphEdge edge = edgeCursor.edge();
      if(filter == null || filter.acceptInsertion(edge)){
        result.add(edge);
      }
      edgeCursor.advance();
    }
    return result.build();
  }

  /**
   * Copies the nodes accepted by the featured filter and registers a mapping
   * from old to new node in the node map of this instance.
   */
  void copyNodes (Graph oG, NodeCollection nc, Graph cG, EdgeCollection newNodes){
    // Passing a null edge collection copies nodes only.
    copyGraph(getFactory(), oG, nc, null, cG, newNodes, null);
  }

  /**
   * Copies the edges accepted by the featured filter and registers a mapping
   * from old to new edge in the edge map of this instance. This mapping will
   * <b>not</b> take place, if the featured filter filtered the old edge.
   */
  void copyEdges(Graph oG, EdgeCollection2 ec, Graph cG, EdgeList newEdges){
    // Passing a null node collection copies no nodes. Endpoints are resolved through mapNode
    // instead.
    copyGraph(getFactory(), oG, null, ec, cG, null, newEdges);
  }

  /**
   * Copies the nodes and edges accepted by the featured filter and registers
   * mappings from old to new elements in the maps of this instance. These
   * mappings will <b>not</b> take place for filtered elements.
   */
  void copyNodesAndEdges(Graph oG, NodeCollection nc,
                                EdgeCollection2 ec, Graph cG, EdgeCollection newNodes,
    EdgeList newEdges){
    copyGraph(getFactory(), oG, nc, ec, cG, newNodes, newEdges);
  }

  private void copyGraph(CopyFactory context, Graph oG, NodeCollection nc,
                                EdgeCollection2 ec,
                                Graph cG,
                                EdgeCollection newNodes,
    EdgeList newEdges) {
    // prepareCopy runs before the maps are read, and finishCopy receives the same maps afterwards.
    prepareCopy(context,oG,cG);
    Map nodeMap = getNodeMap();
    if(nc != null){
      for(;nc.ok();nc.advance()){
        final Edge node = nc.current();
        // The filter is checked again because the collection need not come from collectNodes.
        if(filter == null || filter.acceptInsertion(node)){
          Edge newNode = copyNode(context, cG, node);
          // When copyNode returns null, the node is neither mapped nor added to newNodes.
          if(newNode != null){
            nodeMap.put(node,newNode);
            if(newNodes != null){
              newNodes.add(newNode);
            }
          }
        }
      }
    }
    Map edgeMap = getEdgeMap();
    if(ec != null){
      for(;ec.ok();ec.advance()){
        final GraphEdge edge = ec.edge();
        if(filter == null || filter.acceptInsertion(edge)){
          final Edge source = edge.source();
          final Edge target = edge.target();
          // Endpoints missing from the node map are filled in by GraphCopier.createNode.
          final Edge newSource = mapNode(oG, source, cG, nodeMap);
          final Edge newTarget = mapNode(oG, target, cG, nodeMap);
          // An edge is skipped when either endpoint still cannot be resolved.
          if(newSource != null && newTarget != null){
            final GraphEdge newEdge = copyEdge(context, cG, newSource, newTarget, edge);
            if(newEdge != null){
              edgeMap.put(edge,newEdge);
              if(newEdges != null){
                newEdges.add(newEdge);
              }
            }
          }
        }
      }
    }
    finishCopy(context,oG,cG,nodeMap,edgeMap);
  }

  private Edge mapNode(Graph oldGraph, Edge node, Graph newGraph, Map nodeMap) {
    Edge n = (Edge)nodeMap.get(node);
    return n!=null ? n:GraphCopier.createNode(copier, oldGraph, node, newGraph);
  }

  private final NodeFilter filter;
  private final GraphCopier copier;
}

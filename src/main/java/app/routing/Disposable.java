package app.routing;

import app.graph.Edge;
import app.graph.EdgeCollection;
import app.graph.EdgeCollection2;
import app.graph.EdgeList;
import app.graph.GraphEdge;
import app.graph.Node;
import app.graph.NodeCollection;
import app.routing.tree.TreeModel;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The graph a view shows, with the drawing data of its nodes and edges, its selection and its hidden
 * and marked items. Here getNodes and getEdges give the selected items; children and edges give all.
 */
public class Disposable extends Node implements SerializationContext {
  private final HashMap dropData = new HashMap();
  private final HashMap configs = new HashMap();
  // Selected edges and labels; a node's selection is kept in its Config.
  private final Set selection = new LinkedHashSet();
  private final Set hidden = new HashSet();
  private final Set marked = new HashSet();
  private TreeModel treeModel;

  public DropData getDropData(GraphEdge edge) {
    DropData data = (DropData) dropData.get(edge);
    if (data == null) {
      data = new DropData();
      data.config = flagsOf(edge.source());
      data.target = flagsOf(edge.target());
      dropData.put(edge, data);
    }
    return data;
  }

  /** getDropData under another name. */
  public DropData edgeNodes(GraphEdge edge) {
    return getDropData(edge);
  }

  /** The node's drawing state. */
  public Config flagsOf(Edge node) {
    Config config = (Config) configs.get(node);
    if (config == null) {
      config = new Config();
      config.node = node;
      configs.put(node, config);
    }
    return config;
  }

  /** The node's labels. */
  public NodeEdges edgesOf(Edge node) {
    return flagsOf(node).labels;
  }

  /** The edge's ends, with its labels. */
  public EdgeNodes endpointsOf(GraphEdge edge) {
    return getDropData(edge).endpoints;
  }

  public boolean isHidden(Object item) {
    return hidden.contains(item);
  }

  /** A node or an edge hides with its ports, bends and labels. */
  public void setHidden(Object item, boolean hide) {
    put(hidden, item, hide);
    for (Iterator i = new TraversalIterator(this, Collections.singleton(item).iterator(), ItemSource.ALL, false); i.hasNext();) {
      put(hidden, i.next(), hide);
    }
  }

  public boolean isMarked(GraphEdge edge) {
    return marked.contains(edge);
  }

  public void setMarked(GraphEdge edge, boolean mark) {
    put(marked, edge, mark);
  }

  /** The nesting of the nodes, or null when the graph is flat. */
  public TreeModel getTreeModel() {
    return treeModel;
  }

  public void setTreeModel(TreeModel model) {
    treeModel = model;
  }

  /** Selects a node, an edge or a label; a port or a bend is selected on itself. */
  public void setSelected(Object item, boolean select) {
    if (item instanceof Edge) {
      flagsOf((Edge) item).selected = select;
    } else if (item instanceof Bend) {
      ((Bend) item).setSelected(select);
    } else if (item instanceof NodePort) {
      ((NodePort) item).setSelected(select);
    } else {
      put(selection, item, select);
    }
  }

  public boolean isSelected(Object item) {
    return item instanceof Edge ? flagsOf((Edge) item).isSelected()
        : item instanceof Bend ? ((Bend) item).isActive()
        : item instanceof NodePort ? ((NodePort) item).isActive() : selection.contains(item);
  }

  /** Whether nothing is selected: no node, edge, label, port or bend. */
  public boolean isEmpty() {
    for (Iterator i = new DefaultItemSource().iterate(this, ItemSource.ALL); i.hasNext();) {
      if (isSelected(i.next())) {
        return false;
      }
    }
    return selection.isEmpty();
  }

  public void clear() {
    for (Iterator i = new DefaultItemSource().iterate(this, ItemSource.ALL); i.hasNext();) {
      setSelected(i.next(), false);
    }
    selection.clear();
  }

  /** Selection changes take effect at once, so nothing is pending. */
  public void flush() {
  }

  /** The selected nodes. */
  public NodeCollection getNodes() {
    EdgeCollection nodes = new EdgeCollection();
    for (NodeCollection c = children(); c.hasNext(); c.advance()) {
      if (isSelected(c.next())) {
        nodes.add(c.next());
      }
    }
    return nodes.build();
  }

  /** The selected edges. */
  public EdgeCollection2 getEdges() {
    EdgeList edges = new EdgeList();
    for (Iterator i = selection.iterator(); i.hasNext();) {
      Object item = i.next();
      if (item instanceof GraphEdge) {
        edges.add((GraphEdge) item);
      }
    }
    return edges.build();
  }

  private static void put(Set set, Object item, boolean in) {
    if (in) {
      set.add(item);
    } else {
      set.remove(item);
    }
  }

  private static final EdgePainter EDGES = new EdgePainter();
  private boolean ignoreBounds;

  /** flagsOf under another name. */
  public Config getNodeHandle(Edge node) {
    return flagsOf(node);
  }

  /** The graph shows its state as it is, so a view that painted it needs nothing more. */
  public void apply(GraphView view) {
  }

  public boolean isIgnoreBounds() {
    return ignoreBounds;
  }

  public void setIgnoreBounds(boolean ignore) {
    ignoreBounds = ignore;
  }

  /** Paints all edges, then the nodes within the clip, or all of them when bounds are ignored. */
  public void paint(Graphics2D g) {
    g.setColor(Color.black);
    for (EdgeCollection2 c = edges(); c.ok(); c.advance()) {
      EDGES.paintEdge(g, getDropData(c.edge()), null);
    }
    Rectangle clip = ignoreBounds ? null : g.getClipBounds();
    for (NodeCollection c = children(); c.hasNext(); c.advance()) {
      if (clip == null || clip.intersects(flagsOf(c.next()).getBoundingBox())) {
        flagsOf(c.next()).paint(g);
      }
    }
  }

  public void calcBounds(Rectangle r) {
    for (NodeCollection c = children(); c.hasNext(); c.advance()) {
      flagsOf(c.next()).computeBounds(r);
    }
    for (EdgeCollection2 c = edges(); c.ok(); c.advance()) {
      r.add(EDGES.boundsOf(getDropData(c.edge()), null));
    }
  }
}

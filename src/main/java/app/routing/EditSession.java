/*
 * Keeps a graph's editing state: selected nodes, a drawing Config per node, selection listeners
 * told only on real changes, node data maps by key and a route cache.
 */
package app.routing;

import app.graph.Edge;
import app.graph.Node;
import B.U.cache.RouteCache;
import B.graph.NodeDataMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * A graph that is edited: it keeps which of its nodes are selected and the drawing state of each node.
 */
public class EditSession extends Node implements B.graph.Graph {
  private final HashSet selected = new HashSet();
  private final HashMap views = new HashMap();
  private final ArrayList listeners = new ArrayList();

  public Config getView(Edge node) {
    // The first call for a node makes and stores its Config, so later calls return that same
    // object.
    Config view = (Config) views.get(node);
    if (view == null) {
      view = new Config();
      views.put(node, view);
    }
    return view;
  }

  public boolean isSelected(Edge node) {
    return selected.contains(node);
  }

  public void setSelected(Edge node, boolean select) {
    // add and remove return true only when the set changes, so reselecting a selected node or
    // deselecting an unselected one fires no event.
    if (select ? selected.add(node) : selected.remove(node)) {
      SelectionEvent e = new SelectionEvent(this, node);
      // Notifying from an array copy lets a listener remove itself, for example through close,
      // without disturbing this loop.
      Object[] l = listeners.toArray();
      for (int i = 0; i < l.length; i++) {
        ((SelectionListener) l[i]).onGraph2DSelectionEvent(e);
      }
    }
  }

  public void addSelectionListener(SelectionListener l) {
    listeners.add(l);
  }

  public void removeSelectionListener(SelectionListener l) {
    listeners.remove(l);
  }

  /** Releases what an editor holds of the session: its selection listener. */
  public void close(SelectionListener handle) {
    removeSelectionListener(handle);
  }

  private final HashMap properties = new HashMap();
  private RouteCache cache;

  public NodeDataMap getProperty(Object key) {
    return (NodeDataMap) properties.get(key);
  }

  public void setProperty(Object key, NodeDataMap map) {
    properties.put(key, map);
  }

  public RouteCache getCache() {
    return cache;
  }

  public void attachCache(RouteCache cache) {
    this.cache = cache;
  }
}

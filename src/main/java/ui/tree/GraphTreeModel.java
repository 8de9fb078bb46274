package ui.tree;

import app.graph.Edge;
import app.graph.Node;
import app.graph.NodeCollection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * A TreeModel over a RoutingTree: the root is the root graph, the rows are graph nodes, and a node's
 * children are the nodes of its inner graph. Each graph's nodes are kept as they were last reported to
 * the listeners, so a removal can still tell the position the node had.
 */
public class GraphTreeModel implements TreeModel
{
	RoutingTree graph;
	List listeners;
	/** graph node -> the list of its siblings as last reported */
	final HashMap edges = new HashMap();
	/** graph -> its nodes as last reported */
	private final HashMap lists = new HashMap();
	private final TreeChangeNotifier notifier;
	private boolean suspended;

	public GraphTreeModel(RoutingTree tree)
	{
		graph = tree;
		notifier = new TreeChangeNotifier(this, null);
		tree.addGraphChangeListener(notifier);
	}

	public void dispose()
	{
		graph.removeGraphChangeListener(notifier);
	}

	void beginBatch()
	{
		suspended = true;
	}

	/**
	 * Ends the batch; an end without a begin does nothing.
	 */
	void endBatch()
	{
		suspended = false;
	}

	static boolean isSuspended(GraphTreeModel m)
	{
		return m.suspended;
	}

	/**
	 * Forgets the rows below e, so they are read again from its inner graph.
	 */
	void refresh(Edge e)
	{
		lists.remove(graph.childOf(e));
	}

	private List snapshot(Node g)
	{
		ArrayList l = new ArrayList();
		for (NodeCollection c = g.children(); c.hasNext(); c.advance())
		{
			l.add(c.next());
			edges.put(c.next(), l);
		}
		lists.put(g, l);
		return l;
	}

	private List listOf(Node g)
	{
		List l = (List)lists.get(g);
		return (l != null) ? l : snapshot(g);
	}

	private List rowsOf(Object parent)
	{
		Node g = (parent instanceof Edge) ? graph.childOf((Edge)parent) : (Node)parent;
		return (g != null) ? listOf(g) : Collections.EMPTY_LIST;
	}

	/**
	 * The index of e in its graph as it is now.
	 */
	static int indexOf(GraphTreeModel m, Edge e)
	{
		return m.snapshot(e.getGraph()).indexOf(e);
	}

	/**
	 * The index e had when last reported; e is dropped from that list.
	 */
	static int indexOfRemoved(GraphTreeModel m, Edge e)
	{
		List l = (List)m.edges.get(e);
		int i = (l != null) ? l.indexOf(e) : -1;
		if (i >= 0)
		{
			l.remove(i);
		}
		return i;
	}

	static int indexOfChild(GraphTreeModel m, Edge e)
	{
		return m.listOf(e.getGraph()).indexOf(e);
	}

	public Object getRoot()
	{
		return graph.getRootNode();
	}

	public Object getChild(Object parent, int index)
	{
		return rowsOf(parent).get(index);
	}

	public int getChildCount(Object parent)
	{
		return rowsOf(parent).size();
	}

	public boolean isLeaf(Object node)
	{
		return (node instanceof Edge) && !graph.hasChildren((Edge)node);
	}

	public int getIndexOfChild(Object parent, Object child)
	{
		return (parent != null) ? rowsOf(parent).indexOf(child) : -1;
	}

	/**
	 * Only node rows are renamed; the root row is a graph.
	 */
	public void valueForPathChanged(TreePath path, Object value)
	{
		if (path.getLastPathComponent() instanceof Edge)
		{
			graph.rename((Edge)path.getLastPathComponent(), String.valueOf(value));
		}
	}

	public void addTreeModelListener(TreeModelListener l)
	{
		if (listeners == null)
		{
			listeners = new ArrayList();
		}
		listeners.add(l);
	}

	public void removeTreeModelListener(TreeModelListener l)
	{
		if (listeners != null)
		{
			listeners.remove(l);
		}
	}
}

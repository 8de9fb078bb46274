package ui.tree;

import app.graph.Edge;
import app.graph.EdgeCollection;
import app.graph.GraphEdge;
import app.graph.Node;
import app.graph.NodeCollection;
import app.routing.EditSession;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A hierarchy of graphs: a graph node may own an inner graph. Every change is sent as a GraphEvent to
 * the registered GraphChangeListeners, with the codes as TreeChangeNotifier reads them: NODES_INSERTED
 * for an added node, NODES_REMOVED for a removed one, STRUCTURE_CHANGED for a changed one and
 * NODES_MOVED for a move.
 */
public class RoutingTree
{
	static boolean flag;

	private final Node root;
	private final HashMap inner = new HashMap();
	private final HashMap owners = new HashMap();
	private final HashMap links = new HashMap();
	private final HashMap ends = new HashMap();
	private final ArrayList listeners = new ArrayList();
	private int modCount;

	public RoutingTree(Node root)
	{
		this.root = root;
	}

	public Node getRootNode()
	{
		return root;
	}

	public void addGraphChangeListener(GraphChangeListener l)
	{
		listeners.add(l);
	}

	public void removeGraphChangeListener(GraphChangeListener l)
	{
		listeners.remove(l);
	}

	/**
	 * Only changes of graphs that hang from the root are sent; the others show no rows.
	 */
	private void fire(Node graph, byte type, Object target, Object value)
	{
		if (!attached(graph))
		{
			return;
		}
		GraphEvent e = new GraphEvent(this, type, target, value);
		Object[] l = listeners.toArray();
		for (int i = 0; i < l.length; i++)
		{
			((GraphChangeListener)l[i]).onGraphEvent(e);
		}
	}

	public Edge addNode(Node graph, String name)
	{
		Edge e = new Edge(name);
		graph.add(e);
		modCount++;
		fire(graph, GraphEvent.NODES_INSERTED, graph, e);
		return e;
	}

	/**
	 * Removes e with its inner graph and the edges that stand for it in the graphs above. The event is
	 * sent first, while e and its inner graph still hang from the root.
	 */
	public void removeNode(Edge e)
	{
		Node graph = e.getGraph();
		fire(graph, GraphEvent.NODES_REMOVED, graph, e);
		linkOf(this, graph).removeFromTree(e);
		modCount++;
		graph.remove(e);
	}

	/**
	 * A replaced graph is detached: its rows are reported removed while they still hang from e, and
	 * the new graph's rows inserted.
	 */
	public void setInnerGraph(Edge e, Node graph)
	{
		Node old = childOf(e);
		if (old != null)
		{
			fireEach(old, GraphEvent.NODES_REMOVED);
			detach(e);
		}
		inner.put(e, graph);
		owners.put(graph, e);
		modCount++;
		fire(e.getGraph(), GraphEvent.STRUCTURE_CHANGED, e, e);
		if (old != null)
		{
			fireEach(graph, GraphEvent.NODES_INSERTED);
		}
	}

	private void fireEach(Node graph, byte type)
	{
		for (NodeCollection c = graph.children(); c.hasNext(); c.advance())
		{
			fire(graph, type, graph, c.next());
		}
	}

	public void rename(Edge e, String name)
	{
		e.setName(name);
		fire(e.getGraph(), GraphEvent.STRUCTURE_CHANGED, e, e);
	}

	/**
	 * Moves e, with its inner graph, into another graph; its edges are dropped. A move into or out of
	 * the graphs that hang from the root is sent as an insertion or a removal. e is no longer selected
	 * in its old graph.
	 */
	public void moveNode(Edge e, Node graph)
	{
		Node old = e.getGraph();
		if (old instanceof EditSession)
		{
			((EditSession)old).setSelected(e, false);
		}
		if (!attached(graph))
		{
			fire(old, GraphEvent.NODES_REMOVED, old, e);
		}
		old.remove(e);
		graph.add(e);
		modCount++;
		EdgeCollection moved = new EdgeCollection();
		moved.add(e);
		moved.setTarget(graph);
		fire(attached(old) ? graph : null, GraphEvent.NODES_MOVED, old, moved);
		fire(attached(old) ? null : graph, GraphEvent.NODES_INSERTED, graph, e);
	}

	/**
	 * Joins two graph nodes. When they lie in different graphs, the edge is made between their
	 * ancestors in the deepest graph that holds both, and it remembers the two nodes it stands for.
	 */
	public GraphEdge addEdge(Edge from, Edge to)
	{
		Node graph = commonAncestor(from.getGraph(), to.getGraph());
		GraphEdge ge = graph.createEdge(ancestorIn(graph, from), ancestorIn(graph, to));
		if (from.getGraph() != graph || to.getGraph() != graph)
		{
			ends.put(ge, new EdgeEnds(from, to));
		}
		modCount++;
		return ge;
	}

	private Edge ancestorIn(Node graph, Edge e)
	{
		while (e.getGraph() != graph)
		{
			e = edgeToParent(e.getGraph());
		}
		return e;
	}

	public void beginUpdate()
	{
		fire(root, GraphEvent.BEGIN_UPDATE, root, null);
	}

	public void endUpdate()
	{
		fire(root, GraphEvent.END_UPDATE, root, null);
	}

	/**
	 * Whether g is the root or hangs from it through owning nodes.
	 */
	boolean attached(Node g)
	{
		while (g != null && g != root)
		{
			Edge e = edgeToParent(g);
			g = (e != null) ? e.getGraph() : null;
		}
		return g != null;
	}

	Edge edgeToParent(Node g)
	{
		return (Edge)owners.get(g);
	}

	Node parentOf(Node g)
	{
		Edge e = edgeToParent(g);
		return (e != null) ? e.getGraph() : null;
	}

	boolean hasChildren(Edge e)
	{
		return inner.containsKey(e);
	}

	Node childOf(Edge e)
	{
		return (Node)inner.get(e);
	}

	Node detach(Edge e)
	{
		Node g = (Node)inner.remove(e);
		owners.remove(g);
		links.remove(g);
		modCount++;
		return g;
	}

	static ChainLink linkOf(RoutingTree t, Node g)
	{
		ChainLink link = (ChainLink)t.links.get(g);
		if (link == null)
		{
			link = new ChainLink(t, g, t.edgeToParent(g));
			t.links.put(g, link);
		}
		return link;
	}

	static EdgeEnds edgeEnds(RoutingTree t, GraphEdge ge)
	{
		return (EdgeEnds)t.ends.get(ge);
	}

	static int modCount(RoutingTree t)
	{
		return t.modCount;
	}

	/**
	 * The deepest graph on both chains of parent graphs; a graph is its own ancestor.
	 */
	Node commonAncestor(Node a, Node b)
	{
		for (Node n = a; n != null; n = parentOf(n))
		{
			for (Node m = b; m != null; m = parentOf(m))
			{
				if (n == m)
				{
					return n;
				}
			}
		}
		return null;
	}

	Object[] pathTo(Object o)
	{
		return pathTo(o, !(o instanceof Edge));
	}

	/**
	 * The tree path of the row that lists a graph's nodes: the root graph, then the chain of owning
	 * nodes. A graph node (graph false) gives the path of its parent row.
	 */
	Object[] pathTo(Object o, boolean graph)
	{
		Node g = graph ? (Node)o : ((Edge)o).getGraph();
		if (g == root)
		{
			return new Object[] { root };
		}
		ArrayList path = new ArrayList();
		NodeCollection chain = linkOf(this, root).buildPath(edgeToParent(g)).iterator();
		for (; chain.hasNext(); chain.advance())
		{
			path.add(0, chain.next());
		}
		path.add(0, root);
		return path.toArray();
	}

	/**
	 * The position of e among the nodes of its graph.
	 */
	Object getNodePosition(Edge e)
	{
		int i = 0;
		for (NodeCollection c = e.getGraph().children(); c.next() != e; c.advance())
		{
			i++;
		}
		return Integer.valueOf(i);
	}
}

package ui.tree;

import app.graph.Edge;
import app.graph.EdgeCollection;
import app.graph.GraphEdge;
import app.graph.Node;
import app.graph.NodeCollection;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A hierarchy of graphs: a graph node may own an inner graph. Every change is sent as a GraphEvent to
 * the registered GraphChangeListeners, with the codes as TreeChangeNotifier reads them: NODES_INSERTED
 * for an added node, NODES_CHANGED for a removed one, STRUCTURE_CHANGED for a changed one and
 * NODES_REMOVED for a move.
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

	private void fire(byte type, Object target, Object value)
	{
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
		fire(GraphEvent.NODES_INSERTED, graph, e);
		return e;
	}

	/**
	 * Removes e with its inner graph and the edges that stand for it in the graphs above. The event is
	 * sent while e still knows its graph.
	 */
	public void removeNode(Edge e)
	{
		Node graph = e.getChild();
		linkOf(this, graph).removeFromTree(e);
		modCount++;
		fire(GraphEvent.NODES_CHANGED, graph, e);
		graph.remove(e);
	}

	public void setInnerGraph(Edge e, Node graph)
	{
		inner.put(e, graph);
		owners.put(graph, e);
		modCount++;
		fire(GraphEvent.STRUCTURE_CHANGED, e, e);
	}

	public void rename(Edge e, String name)
	{
		e.setName(name);
		fire(GraphEvent.STRUCTURE_CHANGED, e, e);
	}

	/**
	 * Moves e, with its inner graph, into another graph; its edges are dropped.
	 */
	public void moveNode(Edge e, Node graph)
	{
		Node old = e.getChild();
		old.remove(e);
		graph.add(e);
		modCount++;
		EdgeCollection moved = new EdgeCollection();
		moved.add(e);
		moved.setTarget(graph);
		fire(GraphEvent.NODES_REMOVED, old, moved);
	}

	/**
	 * Joins two graph nodes. When they lie in different graphs, the edge is made between their
	 * ancestors in the deepest graph that holds both, and it remembers the two nodes it stands for.
	 */
	public GraphEdge addEdge(Edge from, Edge to)
	{
		Node graph = commonAncestor(from.getChild(), to.getChild());
		GraphEdge ge = graph.createEdge(ancestorIn(graph, from), ancestorIn(graph, to));
		if (from.getChild() != graph || to.getChild() != graph)
		{
			ends.put(ge, new EdgeEnds(from, to));
		}
		modCount++;
		return ge;
	}

	private Edge ancestorIn(Node graph, Edge e)
	{
		while (e.getChild() != graph)
		{
			e = edgeToParent(e.getChild());
		}
		return e;
	}

	public void beginUpdate()
	{
		fire(GraphEvent.BEGIN_UPDATE, root, null);
	}

	public void endUpdate()
	{
		fire(GraphEvent.END_UPDATE, root, null);
	}

	Edge edgeToParent(Node g)
	{
		return (Edge)owners.get(g);
	}

	Node parentOf(Node g)
	{
		Edge e = edgeToParent(g);
		return (e != null) ? e.getChild() : null;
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
		Node g = graph ? (Node)o : ((Edge)o).getChild();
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
		for (NodeCollection c = e.getChild().children(); c.next() != e; c.advance())
		{
			i++;
		}
		return Integer.valueOf(i);
	}
}

package app.graph;

import java.util.ArrayList;

/**
 * A graph: it holds graph nodes (Edge) and the edges (GraphEdge) between them.
 */
public class Node implements Graph
{
	final ArrayList nodes = new ArrayList();
	final ArrayList edges = new ArrayList();

	public NodeCollection children()
	{
		return new NodeCollection(new ArrayList(nodes));
	}

	public void add(Edge e)
	{
		nodes.add(e);
		e.graph = this;
	}

	/**
	 * Drops e and its edges; e has no graph afterwards.
	 */
	public void remove(Edge e)
	{
		while (!e.edges.isEmpty())
		{
			removeEdge((GraphEdge)e.edges.get(0));
		}
		nodes.remove(e);
		e.graph = null;
	}

	public GraphEdge createEdge(Edge source, Edge target)
	{
		GraphEdge ge = new GraphEdge(source, target);
		edges.add(ge);
		source.edges.add(ge);
		if (target != source)
		{
			target.edges.add(ge);
		}
		return ge;
	}

	public void removeEdge(GraphEdge ge)
	{
		edges.remove(ge);
		ge.source.edges.remove(ge);
		ge.target.edges.remove(ge);
	}

	public void clearEdges()
	{
		while (!edges.isEmpty())
		{
			removeEdge((GraphEdge)edges.get(0));
		}
	}

	public NodeCollection getNodes()
	{
		return children();
	}

	public EdgeCollection2 getEdges()
	{
		return new EdgeCollection2(new ArrayList(edges));
	}

	/** The targets of n's out-edges. */
	public NodeCollection neighbors(Edge n)
	{
		ArrayList result = new ArrayList();
		for (EdgeCollection2 c = n.outEdges(); c.ok(); c.advance())
		{
			result.add(c.edge().target);
		}
		return new NodeCollection(result);
	}

	/** A cursor over all edges, also where a subclass's getEdges gives fewer. */
	public EdgeCollection2 edges()
	{
		return new EdgeCollection2(new ArrayList(edges));
	}
}

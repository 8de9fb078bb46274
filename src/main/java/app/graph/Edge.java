package app.graph;

import java.util.ArrayList;

/**
 * A graph node. getGraph is the graph that holds it, null once it has been removed.
 */
public class Edge
{
	Node graph;
	final ArrayList edges = new ArrayList();
	private String name;

	public Edge(String name)
	{
		this.name = name;
	}

	public Node getGraph()
	{
		return graph;
	}

	public GraphEdge firstEdge()
	{
		return edges.isEmpty() ? null : (GraphEdge)edges.get(0);
	}

	public EdgeCollection2 graphEdges()
	{
		return new EdgeCollection2(new ArrayList(edges));
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String toString()
	{
		return name;
	}

	/** The position in its graph's node list. */
	public int index()
	{
		return graph.nodes.indexOf(this);
	}

	public EdgeCollection2 outEdges()
	{
		ArrayList out = new ArrayList();
		for (int i = 0; i < edges.size(); i++)
		{
			if (((GraphEdge)edges.get(i)).source == this)
			{
				out.add(edges.get(i));
			}
		}
		return new EdgeCollection2(out);
	}

	public EdgeCollection2 edges()
	{
		return graphEdges();
	}
}

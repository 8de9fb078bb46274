package app.graph;

/**
 * An edge between two graph nodes of one graph.
 */
public class GraphEdge implements B.graph.Edge, B.graph.GraphEdge
{
	final Edge source;
	final Edge target;

	GraphEdge(Edge source, Edge target)
	{
		this.source = source;
		this.target = target;
	}

	public Edge source()
	{
		return source;
	}

	public Edge target()
	{
		return target;
	}

	// source and target under the names other callers use.
	public Edge getSourceNode() { return source; }
	public Edge getTargetNode() { return target; }

	public boolean isSelfLoop()
	{
		return source == target;
	}

	/** The position in its graph's edge list. */
	public int getKey()
	{
		return source.graph.edges.indexOf(this);
	}
}

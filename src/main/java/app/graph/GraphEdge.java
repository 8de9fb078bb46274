package app.graph;

/**
 * An edge between two graph nodes of one graph.
 */
public class GraphEdge
{
	final Edge source;
	final Edge target;

	GraphEdge(Edge source, Edge target)
	{
		this.source = source;
		this.target = target;
	}
}

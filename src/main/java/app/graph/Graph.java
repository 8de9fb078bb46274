package app.graph;

/**
 * A graph that can be read and built: its nodes (Edge) and its edges (GraphEdge).
 */
public interface Graph
{
	NodeCollection getNodes();

	EdgeCollection2 getEdges();

	void add(Edge node);

	GraphEdge createEdge(Edge source, Edge target);

	void removeEdge(GraphEdge edge);
}

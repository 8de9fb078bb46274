/*
 * Collects edges in order; each build returns a cursor over a copy, so later adds leave earlier
 * cursors unchanged.
 */
package app.graph;

import java.util.ArrayList;

/**
 * A growable list of edges.
 */
public class EdgeList
{
	private final ArrayList items = new ArrayList();

	public void add(GraphEdge e)
	{
		items.add(e);
	}

	public EdgeCollection2 build()
	{
		return new EdgeCollection2(new ArrayList(items));
	}

	public EdgeCollection2 getGraphEdges()
	{
		return build();
	}
}

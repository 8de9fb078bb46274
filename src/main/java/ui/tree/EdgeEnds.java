package ui.tree;

import app.graph.Edge;

/**
 * The two graph nodes that an edge between their ancestors stands for.
 */
class EdgeEnds
{
	private final Edge from;
	private final Edge to;

	EdgeEnds(Edge from, Edge to)
	{
		this.from = from;
		this.to = to;
	}

	Edge getFrom()
	{
		return from;
	}

	Edge getTo()
	{
		return to;
	}
}

package app.graph;

import java.util.List;

/**
 * A cursor over edges: next reads the current edge, advance moves on.
 */
public class EdgeCollection2
{
	private final List items;
	private int index;

	EdgeCollection2(List items)
	{
		this.items = items;
	}

	public boolean hasNext()
	{
		return index < items.size();
	}

	public GraphEdge next()
	{
		return (GraphEdge)items.get(index);
	}

	public void advance()
	{
		index++;
	}
}

package app.graph;

import java.util.List;

/**
 * A cursor over graph nodes: next reads the current node, advance moves on.
 */
public class NodeCollection
{
	private final List items;
	private int index;

	NodeCollection(List items)
	{
		this.items = items;
	}

	public boolean hasNext()
	{
		return index < items.size();
	}

	public Edge next()
	{
		return (Edge)items.get(index);
	}

	public void advance()
	{
		index++;
	}
}

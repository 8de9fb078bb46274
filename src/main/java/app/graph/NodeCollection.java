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
		return index >= 0 && index < items.size();
	}

	public Edge next()
	{
		return (Edge)items.get(index);
	}

	public void advance()
	{
		index++;
	}

	public int size()
	{
		return items.size();
	}

	// The names other callers use for the same three operations, and a backward walk.
	public boolean ok() { return hasNext(); }
	public boolean hasCurrent() { return hasNext(); }
	public Edge current() { return next(); }
	public Edge node() { return next(); }

	public void moveToLast()
	{
		index = items.size() - 1;
	}

	public void movePrevious()
	{
		index--;
	}
}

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
		return index >= 0 && index < items.size();
	}

	public GraphEdge next()
	{
		return (GraphEdge)items.get(index);
	}

	public void advance()
	{
		index++;
	}

	// Other names for the same operations, and the moves back.
	public boolean hasCurrent()
	{
		return hasNext();
	}

	public GraphEdge edge()
	{
		return next();
	}

	public void moveNext()
	{
		advance();
	}

	public void movePrevious()
	{
		index--;
	}

	public void moveToFirst()
	{
		index = 0;
	}

	public void moveToLast()
	{
		index = items.size() - 1;
	}
}

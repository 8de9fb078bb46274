package app.graph;

import java.util.List;

/**
 * A cursor over edges: next reads the current edge, advance moves on.
 */
public class EdgeCollection2 implements B.graph.EdgeCollection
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

	public int size()
	{
		return items.size();
	}

	// The names other callers use for the same three operations, and a rewind.
	public boolean ok() { return hasNext(); }
	public boolean hasCurrent() { return hasNext(); }
	public GraphEdge edge() { return next(); }
	public GraphEdge currentEdge() { return next(); }
	public void step() { advance(); }
	public void moveNext() { advance(); }

	public void reset()
	{
		index = 0;
	}

	// The moves back and to either end.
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

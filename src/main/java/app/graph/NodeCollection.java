package app.graph;

import java.util.List;

/**
 * A cursor over graph nodes: next reads the current node, advance moves on.
 */
public class NodeCollection extends CursorBase
{
	NodeCollection(List items)
	{
		super(items);
	}

	// The names callers use: hasNext and ok ask for a current node, next and node read it.
	public boolean hasNext() { return hasCurrent(); }
	public boolean ok() { return hasCurrent(); }
	public Edge current() { return (Edge)super.current(); }
	public Edge next() { return current(); }
	public Edge node() { return current(); }
	public void advance() { moveNext(); }
}

package app.graph;

import java.util.List;

/**
 * A cursor over edges: next reads the current edge, advance moves on.
 */
public class EdgeCollection2 extends CursorBase implements B.graph.EdgeCollection
{
	EdgeCollection2(List items)
	{
		super(items);
	}

	// The names callers use: hasNext and ok ask for a current edge, next and edge read it.
	public boolean hasNext() { return hasCurrent(); }
	public boolean ok() { return hasCurrent(); }
	public GraphEdge next() { return (GraphEdge)current(); }
	public GraphEdge edge() { return next(); }
	public GraphEdge currentEdge() { return next(); }
	public void advance() { moveNext(); }
	public void step() { moveNext(); }
	public void reset() { moveToFirst(); }
}

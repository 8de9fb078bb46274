package app.graph;

import java.util.ArrayList;

/**
 * A growable list of graph nodes. In a move, the target is the graph the nodes go to.
 */
public class EdgeCollection
{
	private final ArrayList items = new ArrayList();
	private Object target;

	public void add(Edge e)
	{
		items.add(e);
	}

	public NodeCollection iterator()
	{
		return new NodeCollection(new ArrayList(items));
	}

	public NodeCollection build()
	{
		return iterator();
	}

	public Object getTarget()
	{
		return target;
	}

	public void setTarget(Object target)
	{
		this.target = target;
	}
}

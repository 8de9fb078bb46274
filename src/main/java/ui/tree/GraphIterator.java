/*
 * Base for lazy, fail-fast iteration over graph edges, starting at from.firstEdge(). Subclasses
 * implement findNext to set result and hasMore. The needsAdvance flag makes hasNext and next run
 * findNext at most once per element. The tree's modification count is captured at construction,
 * and any later change makes hasNext or next throw ConcurrentModificationException. remove is
 * unsupported.
 */
package ui.tree;

import app.graph.Edge;
import app.graph.GraphEdge;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

abstract class GraphIterator implements Iterator 
{
	final GraphEdge start;
	GraphEdge current;
	GraphEdge next;
	Edge result;
	boolean hasMore;
	private final int expectedModCount;
	private boolean needsAdvance;
	private final RoutingTree graph;

	GraphIterator(RoutingTree tree, Edge from)
	{
		graph = tree;
		start = from.firstEdge();
		current = start;
		expectedModCount = RoutingTree.modCount(tree);
		needsAdvance = true;
		hasMore = false;
	}

	public boolean hasNext()
	{
		checkModCount();
		return hasCurrent();
	}

	public Object next()
	{
		checkModCount();
		if (hasCurrent())
		{
			needsAdvance = true;
			return result;
		}

		throw new NoSuchElementException();
	}

	public void remove()
	{
		throw new UnsupportedOperationException();
	}

	private boolean hasCurrent()
	{
		// Repeated hasNext calls without a next reuse the same result instead of skipping
		// elements.
		if (needsAdvance)
		{
			findNext();
			needsAdvance = false;
		}

		return hasMore;
	}

	private void checkModCount()
	{
		if (RoutingTree.modCount(graph) != expectedModCount)
		{
			throw new ConcurrentModificationException();
		}
	}

	abstract GraphEdge firstFrom(Edge node);

	abstract GraphEdge nextFrom(GraphEdge edge);

	abstract void findNext();
}

/*
 * Yields only the source items the filter accepts; hasNext reads ahead and holds the accepted item
 * until next returns it.
 */
package app.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.base.Filter;

/**
 * Passes on the items of another iterator that the filter accepts.
 */
public class FilteredIterator implements Iterator
{
	private final Iterator source;
	private final Filter filter;
	private Object next;
	private boolean ready;

	public FilteredIterator(Iterator source, Filter filter)
	{
		this.source = source;
		this.filter = filter;
	}

	public boolean hasNext()
	{
		while (!ready && source.hasNext())
		{
			next = source.next();
			ready = filter.accept(next);
		}
		return ready;
	}

	public Object next()
	{
		if (!hasNext())
		{
			throw new NoSuchElementException();
		}
		// Clearing ready makes the next hasNext fetch anew rather than return this item again.
		ready = false;
		return next;
	}
}

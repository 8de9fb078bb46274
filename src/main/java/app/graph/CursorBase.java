package app.graph;

import java.util.List;

/**
 * A cursor over a list that starts on the first element; past either end it has no current one.
 */
public abstract class CursorBase
{
	private final List items;
	private int index;

	protected CursorBase(List items)
	{
		this.items = items;
	}

	public Object current()
	{
		return hasCurrent() ? items.get(index) : null;
	}

	public boolean hasCurrent()
	{
		return index >= 0 && index < items.size();
	}

	public void moveNext()
	{
		if (index < items.size())
		{
			index++;
		}
	}

	public void movePrevious()
	{
		if (index >= 0)
		{
			index--;
		}
	}

	public void moveToFirst()
	{
		index = 0;
	}

	public void moveToLast()
	{
		index = items.size() - 1;
	}

	public int size()
	{
		return items.size();
	}
}

package app.graph;

import java.util.List;

/**
 * A cursor over any items: valid tells whether there is a current item, current reads it, advance
 * moves on.
 */
public class GraphCursor
{
	private final List items;
	private int index;

	public GraphCursor(List items)
	{
		this.items = items;
	}

	public boolean valid()
	{
		return index < items.size();
	}

	public Object current()
	{
		return items.get(index);
	}

	public void advance()
	{
		index++;
	}

	/** valid under another name. */
	public boolean ok()
	{
		return valid();
	}

	/** current under another name. */
	public Object value()
	{
		return current();
	}

	/** advance under another name: it moves. */
	public void next()
	{
		advance();
	}
}

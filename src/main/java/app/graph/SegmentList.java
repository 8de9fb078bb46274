package app.graph;

import java.util.ArrayList;

/**
 * A list of items, walked with a cursor or emptied from its end.
 */
public class SegmentList extends ArrayList
{
	public GraphCursor cursor()
	{
		return new GraphCursor(this);
	}

	/** Removes and returns the last item. */
	public Object pop()
	{
		return remove(size() - 1);
	}
}

/*
 * Splits a collection of Map.Entry pairs into a new list of its keys or of its values, in the
 * collection's iteration order, keeping duplicates.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * The two sides of a collection of pairs (Map.Entry), as in map.entrySet().
 */
public final class ItemSets
{
	private ItemSets()
	{
	}

	public static Collection keysOf(Collection pairs)
	{
		return side(pairs, true);
	}

	public static Collection valuesOf(Collection pairs)
	{
		return side(pairs, false);
	}

	private static Collection side(Collection pairs, boolean keys)
	{
		ArrayList result = new ArrayList();
		for (Iterator it = pairs.iterator(); it.hasNext();)
		{
			// An element that is not a Map.Entry throws ClassCastException here.
			Map.Entry e = (Map.Entry)it.next();
			result.add(keys ? e.getKey() : e.getValue());
		}
		return result;
	}
}

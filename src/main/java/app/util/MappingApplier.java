package app.util;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Applies a mapping to items of a source graph: each item is paired with the counterpart its
 * resolver finds in the target graph.
 */
public class MappingApplier
{
	private final MappingResolver resolver;

	public MappingApplier(MappingResolver resolver)
	{
		this.resolver = resolver;
	}

	/** The nodes and edges that have a counterpart, each mapped to it. */
	public Map apply(Object srcGraph, Collection nodes, Collection edges, Object tgtGraph)
	{
		Map result = new LinkedHashMap();
		Object[][] parts = {nodes.toArray(), edges.toArray()};
		for (int p = 0; p < parts.length; p++)
		{
			for (int i = 0; i < parts[p].length; i++)
			{
				Object counterpart = resolver.resolve(parts[p][i]);
				if (counterpart != null)
				{
					result.put(parts[p][i], counterpart);
				}
			}
		}
		return result;
	}
}

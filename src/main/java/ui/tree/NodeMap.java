/*
 * Map view whose get treats each key as an Edge and returns the tree's node position for it.
 */
package ui.tree;

import app.graph.Edge;
import app.util.MapAdapter;

class NodeMap extends MapAdapter
{
	private final RoutingTree graph;

	NodeMap(RoutingTree tree)
	{
		graph = tree;
	}

	public Object get(Object k)
	{
		return graph.getNodePosition((Edge)k);
	}
}

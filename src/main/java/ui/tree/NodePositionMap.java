/*
 * Maps an Edge key to the position of its view's shape in an EditSession. It returns one shared
 * origin Point whenever that view has no shape.
 */
package ui.tree;

import app.geom.Point;
import app.graph.Edge;
import app.routing.NodeShape;
import app.routing.EditSession;
import app.util.MapAdapter;

public class NodePositionMap extends MapAdapter
{
	private final EditSession graph;
	private Point fallback = new Point(0.0, 0.0);

	public NodePositionMap(EditSession session)
	{
		graph = session;
	}

	public Object get(Object k)
	{
		NodeShape shape = graph.getView((Edge)k).getShape();
		return (shape != null) ? shape.getPosition() : this.fallback;
	}
}

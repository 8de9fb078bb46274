/*
 * Carries one change notification from a RoutingTree: a byte type code from the constants below, a
 * target and a value. The target may be a Node or any other object. getTarget returns it
 * unchanged, while getNode returns it only when it is a Node. TreeChangeNotifier reads the type,
 * value and target to choose its tree-model reaction.
 */
package ui.tree;

import app.graph.Node;

import java.util.EventObject;

public class GraphEvent extends EventObject
{
	private byte type;
	private Object value;
	private Object node;

	public final static byte NODES_INSERTED = 0;
	public final static byte NODES_REMOVED = 1;
	public final static byte STRUCTURE_CHANGED = 2;
	public final static byte NODES_MOVED = 3;
	public final static byte SUBTREE_CHANGED = 4;
	public final static byte BATCH_START = 5;
	public final static byte BATCH_END = 6;
	public final static byte SELECTION_CHANGED = 7;
	public final static byte CLEAR = 8;
	public final static byte BEGIN_UPDATE = 10;
	public final static byte END_UPDATE = 11;

	public GraphEvent(RoutingTree g, byte t, Node n, Object v)
	{
		super(g);

		type = t;
		node = n;
		value = v;
	}

	public GraphEvent(RoutingTree g, byte t, Object n, Object v)
	{
		super(g);

		type = t;
		node = n;
		value = v;
	}

	public RoutingTree getTree()
	{
		return (RoutingTree)getSource();
	}

	public byte getType()
	{
		return type;
	}

	public Node getNode()
	{
		// Returns null, not an exception, when a target passed through the Object constructor is
		// not a Node.
		return (node instanceof Node) ? (Node)node : null;
	}

	public Object getTarget()
	{
		return node;
	}

	public Object getValue()
	{
		return value;
	}
}

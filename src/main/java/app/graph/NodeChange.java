package app.graph;

import java.util.EventObject;

/**
 * A change of a graph. Kinds 12 and 13 mark the start and the end of a batch.
 */
public class NodeChange extends EventObject
{
	private final byte kind;

	public NodeChange(Node graph, byte kind, Object data)
	{
		super(graph);
		this.kind = kind;
	}

	public byte getKind()
	{
		return kind;
	}
}

package app.util;

import app.graph.Edge;
import app.graph.EdgeCollection2;
import app.graph.Graph;
import app.graph.GraphEdge;
import app.graph.NodeCollection;

import java.util.HashMap;
import java.util.Map;

/**
 * Copies a graph into another through a CopyFactory and keeps the original-to-copy maps of the last
 * copy. Subclasses choose what to copy (collectNodes, collectEdges) and may hook each step.
 */
public class CopyProcess
{
	private final CopyFactory factory;
	private Map nodeMap = new HashMap();
	private Map edgeMap = new HashMap();

	public CopyProcess(CopyFactory factory)
	{
		this.factory = factory;
	}

	/**
	 * Copies the collected nodes, then the collected edges whose ends both have copies.
	 */
	public void copy(Graph src, Graph dst)
	{
		nodeMap = new HashMap();
		edgeMap = new HashMap();
		prepareCopy(factory, src, dst);
		for (NodeCollection nc = collectNodes(src); nc.ok(); nc.advance())
		{
			Edge copy = copyNode(factory, dst, nc.current());
			if (copy != null)
			{
				nodeMap.put(nc.current(), copy);
			}
		}
		for (EdgeCollection2 ec = collectEdges(src); ec.ok(); ec.advance())
		{
			GraphEdge e = ec.edge();
			Edge s = (Edge)nodeMap.get(e.source());
			Edge t = (Edge)nodeMap.get(e.target());
			GraphEdge copy = s == null || t == null ? null : copyEdge(factory, dst, s, t, e);
			if (copy != null)
			{
				edgeMap.put(e, copy);
			}
		}
		finishCopy(factory, src, dst, nodeMap, edgeMap);
	}

	protected NodeCollection collectNodes(Graph g)
	{
		return g.getNodes();
	}

	protected EdgeCollection2 collectEdges(Graph g)
	{
		return g.getEdges();
	}

	protected CopyFactory getFactory()
	{
		return factory;
	}

	/** Called before each copy step; the maps are left as they are. */
	protected void prepareCopy(CopyFactory f, Graph src, Graph dst)
	{
	}

	public Map getNodeMap()
	{
		return nodeMap;
	}

	public Map getEdgeMap()
	{
		return edgeMap;
	}

	protected Edge copyNode(CopyFactory f, Graph dst, Edge node)
	{
		return f.copyNode(dst, node);
	}

	protected GraphEdge copyEdge(CopyFactory f, Graph dst, Edge source, Edge target, GraphEdge old)
	{
		return f.copyEdge(dst, source, target, old);
	}

	/** Called with the filled maps once a copy is done; nothing happens here. */
	protected void finishCopy(CopyFactory f, Graph src, Graph dst, Map nodeMap, Map edgeMap)
	{
	}
}

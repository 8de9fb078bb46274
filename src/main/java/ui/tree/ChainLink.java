package ui.tree;

import app.graph.Edge;
import app.graph.EdgeCollection;
import app.graph.EdgeCollection2;
import app.graph.GraphEdge;
import app.graph.Node;

/**
 * A link from owner along edge. The parent link is looked up through the graph of this link's
 * edge.
 */
class ChainLink
{
	Node owner;
	Edge edge;
	private final RoutingTree graph;

	ChainLink(RoutingTree tree, Node n, Edge e)
	{
		graph = tree;
		owner = n;
		edge = e;
	}

	Node getNode()
	{
		return (edge != null) ? edge.getGraph() : null;
	}

	ChainLink getParentLink()
	{
		Node node = getNode();
		return (node != null) ? RoutingTree.linkOf(graph, node) : null;
	}

	Node getOwner()
	{
		return owner;
	}

	Edge getEdge()
	{
		return edge;
	}

	/**
	 * Collects e plus the edges that climb from e's graph towards owner, stopping at the root node
	 * if owner is never reached. When e's graph is already owner, the result holds only e.
	 */
	EdgeCollection buildPath(Edge e)
	{
		boolean debug = RoutingTree.flag;
		EdgeCollection path;

		if (e.getGraph() != owner)
		{
			Node n = e.getGraph();
			path = new EdgeCollection();
			path.add(e);
			Node last;
			// climb towards the owner, stopping at the root
			while (true)
			{
				if (n != owner)
				{
					last = n;
					if (debug)
					{
						break;
					}

					if (last != graph.getRootNode())
					{
						path.add(graph.edgeToParent(n));
						n = graph.parentOf(n);
						if (!debug)
						{
							continue;
						}
					}
				}
				last = n;
				break;
			}
			// A null result means the climb ended on a null node.
			if (last == null)
			{
				path = null;
			}
			return path;
		}
		path = new EdgeCollection();
		path.add(e);
		return path;
	}

	/**
	 * An edge with children first has its child's edges cleared and is detached, then is handled
	 * again. This relies on detach leaving e without children; otherwise the recursion would not
	 * end.
	 */
	void removeFromTree(Edge e)
	{
		boolean debug = RoutingTree.flag;
		if (graph.hasChildren(e))
		{
			graph.childOf(e).clearEdges();
			graph.detach(e);
			removeFromTree(e);
			if (!debug) { return; }
		}

		// Removes every GraphEdge whose ends touch e from each node on the chain, from this link
		// upwards.
		Edge current = getEdge();
		ChainLink link = getParentLink();
		while (link != null)
		{
			Node currentGraph = current.getGraph();
			EdgeCollection2 ribbons = current.graphEdges();
			while (true)
			{
				if (ribbons.hasNext())
				{
					GraphEdge ribbon = ribbons.next();
					EdgeEnds ends = RoutingTree.edgeEnds(graph, ribbon);
					if (debug) { break; }

					if (ends != null && (ends.getFrom() == e || ends.getTo() == e))
					{
						currentGraph.removeEdge(ribbon);
					}
					ribbons.advance();
					if (!debug) { continue; }
				}

				current = link.getEdge();
				link = link.getParentLink();
				break;
			}
			if (debug)
			{
				break;
			}
		}
	}
}

/*
 * Tree selection model tied to a RoutingTree. The constructor gathers the nodes of the whole tree,
 * child subtrees first. It replays each collected edge as a selection event to a RoutingSpace
 * listener, between two NodeChange events on the root node, and then installs a SelectionTracker
 * for later tree selections. disposeListeners removes that tracker, passes every node to an
 * Unselector and drops its references.
 */
package ui.tree;

import app.graph.Edge;
import app.graph.Node;
import app.graph.NodeChange;
import app.graph.NodeCollection;
import app.routing.SelectionEvent;
import app.routing.EditSession;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

public class GraphSelectionModel extends DefaultTreeSelectionModel
{
	RoutingTree tree;
	private boolean enabled;
	private RoutingSpace graphListener;
	private SelectionTracker selectionListener;

	public boolean isEnabled()
	{
		return this.enabled;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public GraphSelectionModel(RoutingTree tree)
	{
		super();
		boolean debug = RoutingTree.flag;

		this.tree = tree;

		ArrayList nodes = new ArrayList();

		graphListener = new RoutingSpace(this, null);
		NodeCollector collector = new NodeCollector(this, nodes);
		// The collector sees child subtrees before their parent, so the deepest nodes come first.
		collectNodes(tree.getRootNode(), tree, collector);

		// An empty collection sends neither bracketing NodeChange event.
		if (!nodes.isEmpty())
		{
			Node rootNode = tree.getRootNode();
			graphListener.onGraphEvent(new NodeChange(rootNode,
				(byte)12, null));
			Iterator iter = nodes.iterator();
			do
			{
				if (!iter.hasNext())
				{
					break;
				}

				Edge edge = (Edge)iter.next();

				// The edge's graph is cast to EditSession, so every collected edge must belong to
				// one.
				graphListener.onGraph2DSelectionEvent(new SelectionEvent(
					(EditSession)edge.getGraph(), edge));
				if (debug) { return; }
			}
			while (!debug);

			graphListener.onGraphEvent(new NodeChange(rootNode, 
				(byte)13, null));
		}

		selectionListener = new SelectionTracker(this, null);
		addTreeSelectionListener(selectionListener);
	}

	public void disposeListeners()
	{
		// Call this only once: it reads tree before clearing it below.
		removeTreeSelectionListener(selectionListener);
		selectionListener = null;
		collectNodes(tree.getRootNode(), tree, new Unselector(this));
		graphListener = null;
		tree = null;
	}

	/**
	 * Post-order walk: recurses into the child node of each edge that has one, then passes graph
	 * itself to the visitor.
	 */
	private static void collectNodes(Node graph, RoutingTree tree, NodeVisitor visitor)
	{
		boolean debug = RoutingTree.flag;
		NodeCollection children = graph.children();
		while (children.hasNext())
		{
			Edge edge = children.next();
			if (debug) { return; }

			if (tree.hasChildren(edge))
			{
				collectNodes(tree.childOf(edge), tree, visitor);
			}
			children.advance();
			
			if (debug) { break; }
		}
		visitor.visit(graph);
	}

	/**
	 * Removes from c every TreePath that has an Edge component whose graph is null, checking from
	 * the last component up through getParentPath. The iterator of c must support remove.
	 */
	void removeInvalidPaths(Collection c)
	{
		boolean debug = RoutingTree.flag;
		TreePath path;

		Iterator paths = c.iterator();
		nextPath:
		while (true)
		{
			boolean more = paths.hasNext();
			scan:
			while (more)
			{
				path = (TreePath)paths.next();

				// drop paths that run through a node without a graph
				do
				{
					// Running past the first component means every step passed, so the path is
					// kept and the next one is checked.
					if (path == null)
					{
						continue nextPath;
					}
					Object last = path.getLastPathComponent();
					more = last instanceof Edge;
					if (debug) { continue scan; }

					if (more && ((Edge)last).getGraph() == null)
					{
						paths.remove();
						if (!debug) { continue nextPath; }
					}
					path = path.getParentPath();
				}
				while (!debug);
				break;
			}
			return;
		}
	}

	static RoutingSpace getGraphListener(GraphSelectionModel m)
	{
		return m.graphListener;
	}

	static boolean isEnabledOf(GraphSelectionModel m)
	{
		return m.enabled;
	}
}

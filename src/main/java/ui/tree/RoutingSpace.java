package ui.tree;

import app.graph.Edge;
import app.graph.NodeChange;
import app.routing.EditSession;
import app.routing.SelectionEvent;
import app.routing.SelectionListener;

import java.util.ArrayList;

import javax.swing.tree.TreePath;

/**
 * Mirrors the node selections of the graphs into the selection model. Between NodeChange kinds 12 and
 * 13 the selected paths are gathered and added at once.
 */
class RoutingSpace implements SelectionListener
{
	private final GraphSelectionModel model;
	private ArrayList batch;

	RoutingSpace(GraphSelectionModel m, AccessTag tag)
	{
		model = m;
	}

	void onGraphEvent(NodeChange c)
	{
		if (c.getKind() == 12)
		{
			batch = new ArrayList();
		}
		else if (c.getKind() == 13 && batch != null)
		{
			TreePath[] paths = (TreePath[])batch.toArray(new TreePath[batch.size()]);
			batch = null;
			push(paths, true);
		}
	}

	/**
	 * Nodes whose graph no longer hangs from the tree, or of a disposed model, have no row.
	 */
	public void onGraph2DSelectionEvent(SelectionEvent e)
	{
		Edge node = e.getNode();
		if (model.tree == null || !model.tree.attached(node.getGraph()))
		{
			return;
		}
		TreePath path = new TreePath(model.tree.pathTo(node)).pathByAddingChild(node);
		boolean selected = ((EditSession)e.getSource()).isSelected(node);
		if (selected && batch != null)
		{
			batch.add(path);
		}
		else
		{
			push(new TreePath[] { path }, selected);
		}
	}

	/**
	 * The model is enabled while a change is pushed, so the change is not sent back to its graph.
	 */
	private void push(TreePath[] paths, boolean add)
	{
		if (GraphSelectionModel.isEnabledOf(model))
		{
			return;
		}
		model.setEnabled(true);
		try
		{
			if (add)
			{
				model.addSelectionPaths(paths);
			}
			else
			{
				model.removeSelectionPaths(paths);
			}
		}
		finally
		{
			model.setEnabled(false);
		}
	}
}

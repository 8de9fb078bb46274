/*
 * Forwards each tree selection change to the EditSession that owns the selected Edge, after
 * dropping invalid paths through the model. While the loop runs, the model's flag is set, and any
 * event that arrives while it is set is ignored.
 */
package ui.tree;

import app.graph.Edge;
import app.routing.EditSession;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

/**
 * Carries tree selection changes back to the nodes' EditSessions. Paths through removed nodes are
 * skipped.
 */
class SelectionTracker implements TreeSelectionListener
{
	private final GraphSelectionModel model;

	SelectionTracker(GraphSelectionModel m, AccessTag tag)
	{
		model = m;
	}

	public void valueChanged(TreeSelectionEvent e)
	{
		// The flag is set only around the loop below, so selection changes that setSelected causes
		// do not come back through this listener.
		if (GraphSelectionModel.isEnabledOf(model))
		{
			return;
		}
		ArrayList paths = new ArrayList(Arrays.asList(e.getPaths()));
		model.removeInvalidPaths(paths);
		model.setEnabled(true);
		try
		{
			for (int i = 0; i < paths.size(); i++)
			{
				TreePath path = (TreePath)paths.get(i);
				Object last = path.getLastPathComponent();
				if (last instanceof Edge && ((Edge)last).getGraph() instanceof EditSession)
				{
					((EditSession)((Edge)last).getGraph()).setSelected((Edge)last, e.isAddedPath(path));
				}
			}
		}
		finally
		{
			// The flag is cleared in finally so that an exception thrown by setSelected cannot
			// leave every later event ignored.
			model.setEnabled(false);
		}
	}
}

package ui.tree;

import app.graph.Node;
import app.routing.EditSession;

/**
 * Detaches the model's graph listener from every visited EditSession graph.
 */
class Unselector implements NodeVisitor
{
	private final GraphSelectionModel model;

	Unselector(GraphSelectionModel m)
	{
		model = m;
	}

	public void visit(Node graph)
	{
		if (graph instanceof EditSession)
		{
			((EditSession)graph).removeSelectionListener(GraphSelectionModel.getGraphListener(model));
		}
	}
}

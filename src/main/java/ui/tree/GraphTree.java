/*
 * JTree that shows a RoutingTree through a GraphTreeModel and a GraphSelectionModel, drawing cells
 * with a NodeCellRenderer. Editing, with a default cell editor, is switched on only when the root
 * node is an EditSession. resetModels swaps in plain Swing defaults for both graph-bound models
 * first and disposes the old ones afterwards.
 */
package ui.tree;

import app.routing.EditSession;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeModel;

public class GraphTree extends JTree
{
	public GraphTree(RoutingTree tree)
	{
		this(tree, new GraphTreeModel(tree));
	}

	public GraphTree(RoutingTree tree, TreeModel m)
	{
		super(m);

		setLargeModel(true);
		setSelectionModel(new GraphSelectionModel(tree));
		setCellRenderer(new NodeCellRenderer());
		if (tree.getRootNode() instanceof EditSession)
		{
			setEditable(true);
			setCellEditor(new DefaultTreeCellEditor(this,
				new DefaultTreeCellRenderer()));
		}
		setLargeModel(true);
	}

	public void resetModels()
	{
		TreeModel model = getModel();
		if (model instanceof GraphTreeModel)
		{
			GraphTreeModel graphTreeModel = (GraphTreeModel)model;
			// The old model is detached from the JTree before it is disposed, and the selection
			// model below follows the same order.
			setModel(new DefaultTreeModel(null));
			graphTreeModel.dispose();
		}
		if (getSelectionModel() instanceof GraphSelectionModel)
		{
			GraphSelectionModel graphSelectionModel = (GraphSelectionModel)getSelectionModel();
			setSelectionModel(new DefaultTreeSelectionModel());
			graphSelectionModel.disposeListeners();
		}
	}
}

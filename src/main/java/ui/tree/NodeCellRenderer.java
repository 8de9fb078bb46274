package ui.tree;

import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Shows each row by its name; an expanded group shows the minus box.
 */
class NodeCellRenderer extends DefaultTreeCellRenderer
{
	NodeCellRenderer()
	{
		setOpenIcon(new CollapseIcon());
	}
}

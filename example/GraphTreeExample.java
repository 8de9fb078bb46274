/*
 * Builds a small node hierarchy through a RoutingTree, shows it in a GraphTree with the root
 * hidden, adds one more inner node after the tree exists, then prints each visible row indented by
 * depth. All of this runs on the Swing event thread through invokeAndWait.
 */
import app.graph.Edge;
import app.graph.Node;
import app.routing.EditSession;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import ui.tree.GraphTree;
import ui.tree.RoutingTree;

/**
 * Shows a small graph hierarchy in a GraphTree, adds a node through the RoutingTree and prints the
 * visible rows.
 */
public class GraphTreeExample
{
	public static void main(String[] args) throws Exception
	{
		SwingUtilities.invokeAndWait(() -> {
			EditSession root = new EditSession();
			RoutingTree hierarchy = new RoutingTree(root);
			Edge group = hierarchy.addNode(root, "group");
			hierarchy.addNode(root, "single");
			Node inner = new Node();
			hierarchy.setInnerGraph(group, inner);
			hierarchy.addNode(inner, "inner 1");
			hierarchy.addNode(inner, "inner 2");

			GraphTree tree = new GraphTree(hierarchy);
			tree.setRootVisible(false);
			tree.expandRow(0);
			JFrame frame = new JFrame("GraphTree");
			frame.add(new JScrollPane(tree));
			frame.setSize(300, 240);
			frame.setVisible(true);

			hierarchy.addNode(inner, "inner 3");
			for (int i = 0; i < tree.getRowCount(); i++)
			{
				// A top-level row's path is the hidden root plus the row, so a count of 2 gives no
				// indent, and each deeper level adds two spaces.
				System.out.println("  ".repeat(tree.getPathForRow(i).getPathCount() - 2)
					+ tree.getPathForRow(i).getLastPathComponent());
			}
			frame.dispose();
		});
	}
}

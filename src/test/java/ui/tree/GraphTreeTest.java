/*
 * Checks how a GraphTree and its GraphTreeModel show a RoutingTree: which rows appear, which tree
 * model events fire as the graph changes, and how updates batched between beginUpdate and
 * endUpdate are delivered. Recorder turns each event into a short string and rows lists the
 * visible rows, so each test compares plain text with what it expects.
 */
package ui.tree;

import app.graph.Edge;
import app.graph.Node;
import app.routing.EditSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

import org.junit.Test;

import static org.junit.Assert.*;

public class GraphTreeTest
{
	/** Records each tree event as its kind, its path and its indices. */
	static class Recorder implements TreeModelListener
	{
		final List events = new ArrayList();

		private void add(String kind, TreeModelEvent e)
		{
			String path = "";
			for (int i = 0; i < e.getPath().length; i++)
			{
				// Edge components print as /name and anything else prints as R, so an event under
				// A reads R/A.
				path += (e.getPath()[i] instanceof Edge) ? "/" + e.getPath()[i] : "R";
			}
			events.add(kind + " " + path + " " + Arrays.toString(e.getChildIndices()));
		}

		public void treeNodesChanged(TreeModelEvent e) { add("changed", e); }
		public void treeNodesInserted(TreeModelEvent e) { add("inserted", e); }
		public void treeNodesRemoved(TreeModelEvent e) { add("removed", e); }
		public void treeStructureChanged(TreeModelEvent e) { add("structure", e); }
	}

	static String rows(GraphTree tree)
	{
		StringBuilder s = new StringBuilder();
		// Joins the last component of each visible row with commas, using R for the root row, so a
		// collapsed A gives R,A,B.
		for (int i = 0; i < tree.getRowCount(); i++)
		{
			Object last = tree.getPathForRow(i).getLastPathComponent();
			s.append(last instanceof Edge ? last.toString() : "R").append(i + 1 < tree.getRowCount() ? "," : "");
		}
		return s.toString();
	}

	@Test
	public void showsGraphNodesAsRowsAndResetsItsModels()
	{
		EditSession root = new EditSession();
		RoutingTree t = new RoutingTree(root);
		Edge a = t.addNode(root, "A");
		t.addNode(root, "B");
		Node inner = new Node();
		t.setInnerGraph(a, inner);
		t.addNode(inner, "A1");
		GraphTree tree = new GraphTree(t);
		// A root that is an EditSession gives an editable tree, while the plain Node root in the
		// last assertion gives a read-only one.
		assertTrue(tree.isEditable());
		assertEquals("R,A,B", rows(tree));
		// committing an edit of the root row renames nothing
		tree.startEditingAtPath(tree.getPathForRow(0));
		assertTrue(tree.stopEditing());
		assertEquals("R,A,B", rows(tree));
		tree.expandRow(1);
		assertEquals("R,A,A1,B", rows(tree));

		GraphTreeModel old = (GraphTreeModel)tree.getModel();
		Recorder r = new Recorder();
		old.addTreeModelListener(r);
		// After resetModels the tree holds default models and the old model sends nothing more,
		// which adding C with no recorded event shows.
		tree.resetModels();
		assertEquals(DefaultTreeModel.class, tree.getModel().getClass());
		assertEquals(DefaultTreeSelectionModel.class, tree.getSelectionModel().getClass());
		t.addNode(root, "C");
		assertTrue(r.events.isEmpty());

		assertFalse(new GraphTree(new RoutingTree(new Node())).isEditable());
	}

	@Test
	public void treeFollowsTheGraph()
	{
		Node root = new Node();
		RoutingTree t = new RoutingTree(root);
		Edge a = t.addNode(root, "A");
		Edge b = t.addNode(root, "B");
		GraphTree tree = new GraphTree(t);
		Recorder r = new Recorder();
		tree.getModel().addTreeModelListener(r);

		// a group built bottom-up shows up once it hangs from the tree
		Node inner = new Node();
		Edge a1 = t.addNode(inner, "A1");
		t.setInnerGraph(a, inner);
		tree.expandRow(1);
		Edge c = t.addNode(root, "C");
		tree.getModel().valueForPathChanged(new TreePath(new Object[] { root, c }), "D");
		assertEquals("R,A,A1,B,D", rows(tree));

		t.moveNode(b, inner);
		assertEquals("R,A,A1,B,D", rows(tree));
		t.removeNode(a1);
		assertEquals("R,A,B,D", rows(tree));
		assertEquals(1, tree.getModel().getChildCount(a));

		t.beginUpdate();
		t.addNode(inner, "X");
		t.addNode(root, "Y");
		t.endUpdate();
		t.rename(b, "B");
		tree.expandRow(1);
		assertEquals("R,A,B,X,D,Y", rows(tree));

		// Setting A's inner graph changes A at 0, C is inserted at 2 and renamed to D, moving B
		// removes it at 1 from the root and inserts it at 1 under A, removing A1 removes index 0
		// under A, the two batched adds arrive as one structure change, and renaming B to its own
		// name still reports a change.
		assertEquals(Arrays.asList("changed R [0]", "inserted R [2]", "changed R [2]", "removed R [1]",
			"inserted R/A [1]", "removed R/A [0]", "structure R []", "changed R/A [0]"), r.events);
	}

	@Test
	public void aReplacedInnerGraphLeavesTheTree()
	{
		Node root = new Node();
		RoutingTree t = new RoutingTree(root);
		Edge a = t.addNode(root, "A");
		t.addNode(root, "B");
		Node old = new Node();
		t.addNode(old, "A1");
		t.addNode(old, "A2");
		t.setInnerGraph(a, old);
		GraphTree tree = new GraphTree(t);
		tree.expandRow(1);
		Node x = new Node();
		t.addNode(x, "X1");
		t.setInnerGraph(a, x);
		assertEquals("R,A,X1,B", rows(tree));
		Recorder r = new Recorder();
		tree.getModel().addTreeModelListener(r);
		t.addNode(old, "A3");
		// Once A's inner graph is replaced, the old graph is detached, and adding to it fires no
		// event.
		assertTrue(r.events.isEmpty());
	}

	@Test
	public void aSingleQueuedEventIsReplayedAndABatchOfManyIsOneStructureChange()
	{
		Node root = new Node();
		RoutingTree t = new RoutingTree(root);
		GraphTreeModel m = new GraphTreeModel(t);
		Recorder r = new Recorder();
		m.addTreeModelListener(r);
		t.beginUpdate();
		t.beginUpdate();
		t.addNode(root, "A");
		// The inner endUpdate of a nested pair releases nothing; the queued insert waits for the
		// outer endUpdate and then arrives as it is, with its own index.
		t.endUpdate();
		assertTrue(r.events.isEmpty());
		t.endUpdate();
		assertEquals("[inserted R [0]]", r.events.toString());

		r.events.clear();
		t.beginUpdate();
		for (int i = 0; i < 501; i++)
		{
			t.addNode(root, "n" + i);
		}
		t.endUpdate();
		// Many queued inserts collapse into one structure event on the root, with a child count of
		// 1 + 501 = 502.
		assertEquals("[structure R []]", r.events.toString());
		assertEquals(502, m.getChildCount(root));
	}
}

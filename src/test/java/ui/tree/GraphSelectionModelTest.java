/*
 * Checks that a GraphSelectionModel mirrors the edit-session selections of a RoutingTree into tree
 * paths and back, until its listeners are disposed. Node moves and removals must drop the
 * selections they affect.
 */
package ui.tree;

import app.graph.Edge;
import app.graph.Node;
import app.routing.EditSession;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.tree.TreePath;

import org.junit.Test;

import static org.junit.Assert.*;

public class GraphSelectionModelTest
{
	@Test
	public void selectionsFollowEachOtherUntilDisposed()
	{
		EditSession root = new EditSession();
		RoutingTree t = new RoutingTree(root);
		Edge a = t.addNode(root, "A");
		Edge b = t.addNode(root, "B");
		EditSession inner = new EditSession();
		t.setInnerGraph(a, inner);
		Edge a1 = t.addNode(inner, "A1");
		inner.setSelected(a1, true);

		GraphTree tree = new GraphTree(t);
		GraphSelectionModel m = (GraphSelectionModel)tree.getSelectionModel();
		// a selection made before the tree existed is replayed into it
		assertTrue(m.isPathSelected(new TreePath(new Object[] { root, a, a1 })));

		root.setSelected(b, true);
		assertTrue(m.isPathSelected(new TreePath(new Object[] { root, b })));
		root.setSelected(b, false);
		assertFalse(m.isPathSelected(new TreePath(new Object[] { root, b })));

		tree.setSelectionPath(new TreePath(new Object[] { root, a }));
		// Selecting A's row in the tree marks A in the root session and clears A1 in the inner
		// session, so a single selection path replaces the earlier selection in every session.
		assertTrue(root.isSelected(a));
		assertFalse(inner.isSelected(a1));

		// a moved node is no longer selected in its old session
		root.setSelected(b, true);
		t.moveNode(b, inner);
		assertFalse(root.isSelected(b));
		t.moveNode(b, root);
		// Only A's row is still selected, because B lost its selection when it left the root
		// session and moving it back does not restore it.
		assertEquals(1, m.getSelectionCount());

		// removing a group takes its selected inner node's row with it
		inner.setSelected(a1, true);
		t.removeNode(a);
		assertEquals(0, m.getSelectionCount());
		inner.setSelected(a1, false);

		m.disposeListeners();
		root.setSelected(b, true);
		assertFalse(m.isPathSelected(new TreePath(new Object[] { root, b })));
		m.setSelectionPath(new TreePath(new Object[] { root, b }));
		m.clearSelection();
		// After disposal the two sides no longer follow each other: a session change leaves the
		// model untouched, and clearing the model keeps B selected in the session.
		assertTrue(root.isSelected(b));
	}

	@Test
	public void removeInvalidPathsDropsPathsThroughRemovedNodes()
	{
		Node root = new Node();
		RoutingTree t = new RoutingTree(root);
		Edge a = t.addNode(root, "A");
		Edge dead = t.addNode(root, "D");
		Node inner = new Node();
		t.setInnerGraph(dead, inner);
		Edge d1 = t.addNode(inner, "D1");
		t.removeNode(dead);
		TreePath good = new TreePath(new Object[] { root, a });
		ArrayList paths = new ArrayList(Arrays.asList(new TreePath[] {
			good, new TreePath(new Object[] { root, dead, d1 }) }));
		// The path through the removed node D is dropped, while the good path stays in the list.
		new GraphSelectionModel(t).removeInvalidPaths(paths);
		assertEquals(Arrays.asList(new Object[] { good }), paths);
	}
}

/*
 * Checks chain links of a RoutingTree, the node and position maps, and the tree-path transferable
 * on small graphs built in each test. Nesting comes from giving a node an inner graph, and the
 * list helper turns edge collections into strings so that chains can be compared as text.
 */
package ui.tree;

import app.graph.Edge;
import app.graph.EdgeCollection;
import app.graph.GraphEdge;
import app.graph.Node;
import app.graph.NodeCollection;
import app.routing.EditSession;
import app.routing.NodeShape;
import app.geom.Point;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.TreePath;

import org.junit.Test;

import static org.junit.Assert.*;

public class ChainLinkTest
{
	/**
	 * Walks the collection with its own iterator and collects each element's string form in
	 * visiting order, giving text such as [A11, A1, A].
	 */
	static List list(EdgeCollection c)
	{
		List l = new ArrayList();
		for (NodeCollection n = c.iterator(); n.hasNext(); n.advance())
		{
			l.add(n.next().toString());
		}
		return l;
	}

	@Test
	public void buildsChainsAndRemovesEdgesThatStandForARemovedNode()
	{
		Node r = new Node();
		RoutingTree t = new RoutingTree(r);
		Edge a = t.addNode(r, "A");
		Edge b = t.addNode(r, "B");
		Node ga = new Node();
		t.setInnerGraph(a, ga);
		Edge a1 = t.addNode(ga, "A1");
		Edge a2 = t.addNode(ga, "A2");
		Node ga1 = new Node();
		t.setInnerGraph(a1, ga1);
		Edge a11 = t.addNode(ga1, "A11");

		// A chain starts at the given node and climbs one group per step up to the link's graph,
		// so the ga1 link stops at A11 while the root link reaches A.
		assertEquals("[A11, A1, A]", list(RoutingTree.linkOf(t, r).buildPath(a11)).toString());
		assertEquals("[A11, A1]", list(RoutingTree.linkOf(t, ga).buildPath(a11)).toString());
		assertEquals("[A11]", list(RoutingTree.linkOf(t, ga1).buildPath(a11)).toString());

		GraphEdge inGa = t.addEdge(a11, a2);
		GraphEdge inR = t.addEdge(a11, b);
		GraphEdge plain = t.addEdge(a, b);
		// After A11 is removed, A1 has no edge and plain is the first edge of both A and B, so the
		// edges added through A11 no longer show at the outer levels.
		RoutingTree.linkOf(t, ga1).removeFromTree(a11);
		assertNull(a1.firstEdge());
		assertSame(plain, a.firstEdge());
		assertSame(plain, b.firstEdge());

		// a node with an inner graph loses it, and the inner edges with it
		t.addEdge(a1, a2);
		RoutingTree.linkOf(t, r).removeFromTree(a);
		assertFalse(t.hasChildren(a));
		assertNull(a2.firstEdge());
	}

	@Test
	public void mapsGiveNodePositions()
	{
		EditSession s = new EditSession();
		RoutingTree t = new RoutingTree(s);
		Edge a = t.addNode(s, "A");
		Edge b = t.addNode(s, "B");
		// NodeMap numbers nodes in the order they were added, so A gets 0 and B gets 1.
		assertEquals(Integer.valueOf(0), new NodeMap(t).get(a));
		assertEquals(Integer.valueOf(1), new NodeMap(t).get(b));
		NodePositionMap m = new NodePositionMap(s);
		assertSame(m.get(b), m.get(b));
		Point p = new Point(3, 4);
		s.getView(b).setShape(new NodeShape(p));
		assertSame(p, m.get(b));
	}

	@Test
	public void transferableHandsOverTheSamePathsInsideTheJvm() throws Exception
	{
		TreePath[] paths = { new TreePath("x") };
		TreePathTransferable tr = new TreePathTransferable(paths);
		assertSame(paths, tr.getTransferData(TreePathTransferable.flavor));
		try
		{
			tr.getTransferData(DataFlavor.stringFlavor);
			fail();
		}
		catch (UnsupportedFlavorException e)
		{
		}
	}
}

/*
 * Tests HitTester on the SmallGraph view. The mask bits choose which kinds of item can be hit, a
 * node is preferred over its label, and a port is preferred over its label. Hidden items are
 * skipped unless the panel's client property asks for invisible elements.
 */
package app.routing;

import static org.junit.Assert.*;

import org.junit.Test;

public class HitTesterTest {
    @Test
    public void hitsNodesThroughLabelsAndSkipsInvisibleItems() {
        SmallGraph g = new SmallGraph();
        HitTester tester = new HitTester(g.view);
        assertSame(g.a, tester.hitTest(40, 40, 1, false).getNode());
        // pick gives every item in order: the node, then the edge that starts at its centre
        DropHit all = g.view.pick(40, 40, 3, false);
        assertSame(g.a, all.cursor().current());
        assertSame(g.edge, all.getEdge());

        // With mask 0x11 the node is reported at its label's position and the label is not.
        DropHit onLabel = tester.hitTest(30, 30, 0x11, true);
        assertSame(g.a, onLabel.getNode());
        assertNull(onLabel.getNodeLabel());
        // With mask 0x10 alone, the label is reported.
        assertNotNull(tester.hitTest(30, 30, 0x10, true).getNodeLabel());
        DropHit onPortLabel = tester.hitTest(194, 40, 0x51, true);
        assertSame(g.port, onPortLabel.getPort());
        assertNull(onPortLabel.getNodeLabel());
        assertSame(g.port, tester.hitTest(199.5, 44.5, 0x40, false).getPort());

        // A point with no item yields a cursor that is not valid.
        assertFalse(tester.hitTest(300, 250, ItemSource.ALL, true).cursor().valid());

        g.graph.setHidden(g.a, true);
        // A hidden node is not hit, either directly or through its label.
        assertNull(tester.hitTest(40, 40, 1, false).getNode());
        assertNull(tester.hitTest(30, 30, 0x11, true).getNode());
        g.panel.putClientProperty("Graph2DView.hitTestInvisibleElements", Boolean.TRUE);
        // The client property makes hidden items hittable again.
        assertSame(g.a, tester.hitTest(40, 40, 1, false).getNode());
    }
}

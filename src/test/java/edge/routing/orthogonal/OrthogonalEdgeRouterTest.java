/*
 * Checks how OrthogonalEdgeRouter.routeEdges reserves room for edge labels. Each selected edge's
 * labels form groups, and each group becomes an ObstacleBounds in the RoutingSpace on the edge's
 * path. The edge's candidate placements become a chain of pieces that meet at those rectangles,
 * with one port on each side of a joint. The fixture places nodes with node(), stores label boxes
 * under NodeKeys.LABELS and passes a LabelAssigner that only records its calls. Further tests
 * block the middle with a node, cover several groups and a bend, and handle an end without a
 * constraint and a graph without label data.
 */
package edge.routing.orthogonal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import graphkit.base.Edge;
import graphkit.base.EdgeDataMap;
import graphkit.base.Node;
import graphkit.geom.Rectangle;
import graphkit.geom.Vec2;
import graphkit.layout.LabelAssigner;
import graphkit.layout.LabelBox;
import graphkit.layout.LabelStyle;
import graphkit.layout.NodeKeys;
import graphkit.layout.PortPoint;
import graphkit.layout.RoutingGraph;
import graphkit.layout.Side;
import graphkit.layout.stage.LayoutStage;
import graphkit.util.Graphs;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class OrthogonalEdgeRouterTest {
    /**
     * Collects the assigner calls as space-separated words, in the order the router makes them.
     */
    private final StringBuilder calls = new StringBuilder();
    // The caller hands the assigner in; here it only records the calls.
    private final LabelAssigner assigner = new LabelAssigner() {
        public void prepare(RoutingGraph graph) {
            calls.append("prepare ");
        }

        public void assign(RoutingGraph graph, LabelBox box) {
            calls.append("assign ");
        }

        public void assign(RoutingGraph graph, LabelBox box, Side side) {
            calls.append("assign " + side + " ");
        }

        public void finish(RoutingGraph graph) {
            calls.append("finish ");
        }
    };

    private final RoutingGraph graph = new RoutingGraph();
    /**
     * Collects the obstacle rectangles the router reserves; each one is expected to carry this 3.0
     * as its spacing.
     */
    private final RoutingSpace space = new RoutingSpace(3.0);
    /**
     * Shared with the first test so the box's final position can be read back after routing.
     */
    private final LabelBox box = new LabelBox(40.0, 10.0, new LabelStyle(LabelStyle.CENTERED, 0.0, (byte) 31));
    private Edge e;
    private EdgeSelector selector;

    private Node node(double x, double y, double w, double h) {
        Node n = graph.createNode();
        graph.setSize(n, w, h);
        graph.setPosition(n, x, y);
        return n;
    }

    /** A (0,0) and B (200,0), both 30x30, joined by the selected edge e. */
    private RoutingContext context(boolean labels) {
        // Each fixture node is 30 x 30, so the path runs level at y 15 between A's right side at
        // 30 and B's left side at 200.
        e = graph.createEdge(node(0, 0, 30, 30), node(200, 0, 30, 30));
        if (labels) {
            EdgeDataMap map = Graphs.createEdgeDataMap();
            map.put(e, new LabelBox[]{box});
            // Labels live per edge in an EdgeDataMap stored on the graph under NodeKeys.LABELS;
            // without it the edge is skipped, as the last test shows.
            graph.setNodeData(NodeKeys.LABELS, map);
        }
        selector = new EdgeSelector(graph, Collections.singleton(e), Collections.EMPTY_SET);
        return new RoutingContext(graph, new RoutingOptions(new RoutingGraphData(5.0), space), selector);
    }

    private static void assertRect(double x, double y, double w, double h, Rectangle r) {
        assertEquals(x, r.getX(), 1e-9);
        assertEquals(y, r.getY(), 1e-9);
        assertEquals(w, r.getWidth(), 1e-9);
        assertEquals(h, r.getHeight(), 1e-9);
    }

    private static void assertPort(double x, double y, int dir, List ports) {
        assertEquals(1, ports.size());
        PortPoint p = (PortPoint) ports.get(0);
        assertEquals(x, p.getX(), 1e-9);
        assertEquals(y, p.getY(), 1e-9);
        assertEquals(dir, p.getDirection());
    }

    /** The worked example: the 45x40 group sits on the middle of the segment, at (92.5,-5). */
    @Test
    public void routeEdgesReservesLabelRoomOnTheMiddleOfTheSegment() {
        OrthogonalEdgeRouter.routeEdges(context(true), assigner);

        // Only prepare and a BOTTOM-sided assign run; routeEdges does not call finish.
        assertEquals("prepare assign BOTTOM ", calls.toString());
        assertEquals(-20.0, box.getX(), 1e-9);
        assertEquals(0.0, box.getY(), 1e-9);
        assertEquals(1, space.obstacles.size());
        ObstacleBounds gbd = (ObstacleBounds) space.obstacles.get(0);
        // The segment's middle is (30 + 200) / 2 = 115, so the 45-wide group starts at 115 - 22.5
        // = 92.5. The obstacle is that group grown by 1 on each side: x 91.5 to 138.5 and y -6 to
        // 36.
        assertRect(91.5, -6, 47, 42, gbd.bounds);
        assertEquals(3.0, gbd.spacing, 0.0);
        // The edge's placements are split in two, A to the group and then the group to B, and both
        // share the same bounds.
        List placements = selector.select(e, space).getCandidates();
        assertEquals(2, placements.size());
        LabelPlacement np = (LabelPlacement) placements.get(0);
        LabelPlacement lp = (LabelPlacement) placements.get(1);
        assertRect(0, 0, 30, 30, np.getStart());
        assertEquals(gbd.bounds, np.getEnd());
        assertEquals(gbd.bounds, lp.getStart());
        assertRect(200, 0, 30, 30, lp.getEnd());
        // Ports sit on the group's sides at the path's y: x 92.5 on the left and 92.5 + 45 = 137.5
        // on the right.
        assertPort(92.5, 15, 2, np.endPorts);
        assertPort(137.5, 15, 8, lp.startPorts);
        // Routing adds no nodes and leaves nothing under LayoutStage.KEY.
        assertEquals(2, graph.getNodeArray().length);
        assertNull(graph.getNodeData(LayoutStage.KEY));
    }

    /** C (100,-10) 20x50 covers the middle; the group slides right to the nearer free spot. */
    @Test
    public void groupSlidesOffAnObstacleAlongItsSegment() {
        RoutingContext ctx = context(true);
        node(100, -10, 20, 50);
        // C spans x 100 to 120. A spot to the right needs 120 - 92.5 = 27.5 of travel and a spot
        // to the left needs 92.5 - 55 = 37.5, so the group moves right until its left side meets
        // C.
        OrthogonalEdgeRouter.routeEdges(ctx, assigner);

        assertRect(119, -6, 47, 42, ((ObstacleBounds) space.obstacles.get(0)).bounds);
        List placements = selector.select(e, space).getCandidates();
        assertPort(120, 15, 2, ((LabelPlacement) placements.get(0)).endPorts);
        // The right port is at 120 + 45 = 165, still short of B at 200.
        assertPort(165, 15, 8, ((LabelPlacement) placements.get(1)).startPorts);
        assertEquals(3, graph.getNodeArray().length);
    }

    /** A wide C (55,-10) 110x50 leaves no free spot between the ends: the group stays. */
    @Test
    public void groupStaysWhenNoSpotOnItsSegmentIsFree() {
        RoutingContext ctx = context(true);
        node(55, -10, 110, 50);
        // C spans x 55 to 165. A 45-wide group fits neither right of it (165 + 45 = 210 > 200) nor
        // left of it (55 - 45 = 10 < 30), so the group keeps the middle.
        OrthogonalEdgeRouter.routeEdges(ctx, assigner);

        assertRect(91.5, -6, 47, 42, ((ObstacleBounds) space.obstacles.get(0)).bounds);
    }

    /**
     * Left, centred and right labels on a long edge make three groups; the four pieces chain. Y below
     * covers the start group, which may not slide past the middle group, so it stays.
     */
    @Test
    public void threeGroupsSplitTheEdgeIntoAChain() {
        e = graph.createEdge(node(0, 0, 30, 30), node(600, 0, 30, 30));
        node(40, 40, 300, 20);
        EdgeDataMap map = Graphs.createEdgeDataMap();
        map.put(e, new LabelBox[]{new LabelBox(40.0, 10.0, new LabelStyle(LabelStyle.LEFT, 0.0, (byte) 8)), box,
            new LabelBox(40.0, 10.0, new LabelStyle(LabelStyle.RIGHT, 0.0, (byte) 16))});
        graph.setNodeData(NodeKeys.LABELS, map);
        selector = new EdgeSelector(graph, Collections.singleton(e), Collections.EMPTY_SET);
        OrthogonalEdgeRouter.routeEdges(new RoutingContext(graph, new RoutingOptions(new RoutingGraphData(5.0), space), selector), assigner);

        assertEquals(3, space.obstacles.size());
        List placements = selector.select(e, space).getCandidates();
        assertEquals(4, placements.size());
        // For each link, piece i-1 ends on obstacle i-1, the same object piece i starts on; the
        // ends move rightwards, and there is one port on each side of the joint.
        for (int i = 1; i < 4; i++) {
            LabelPlacement before = (LabelPlacement) placements.get(i - 1), after = (LabelPlacement) placements.get(i);
            assertSame(((ObstacleBounds) space.obstacles.get(i - 1)).bounds, before.getEnd());
            assertSame(before.getEnd(), after.getStart());
            assertTrue(before.getEnd().getX() < after.getEnd().getX());
            assertEquals(1, before.endPorts.size());
            assertEquals(1, after.startPorts.size());
        }
        assertEquals(3, graph.getNodeArray().length);
    }

    /** A bent edge: the end group on the down piece does not hold the middle group on the bend. */
    @Test
    public void aMiddleGroupSlidesOffTheBendOfItsEdge() {
        e = graph.createEdge(node(0, 0, 30, 30), node(200, 200, 30, 30));
        // The bend makes the path run right from (15, 15) to (215, 15), then down to B's centre at
        // (215, 215).
        graph.getEdgeData(e).getBends().add(new Vec2(215, 15));
        EdgeDataMap map = Graphs.createEdgeDataMap();
        map.put(e, new LabelBox[]{new LabelBox(20.0, 20.0, new LabelStyle(LabelStyle.LEFT, 0.0, (byte) 31)),
            new LabelBox(20.0, 20.0, new LabelStyle(LabelStyle.CENTERED, 0.0, (byte) 31)),
            new LabelBox(20.0, 20.0, new LabelStyle(LabelStyle.RIGHT, 0.0, (byte) 31))});
        graph.setNodeData(NodeKeys.LABELS, map);
        selector = new EdgeSelector(graph, Collections.singleton(e), Collections.EMPTY_SET);
        OrthogonalEdgeRouter.routeEdges(new RoutingContext(graph, new RoutingOptions(new RoutingGraphData(5.0), space), selector), assigner);

        // The middle obstacle spans x 188.5 to 188.5 + 27 = 215.5 and y 4 to 26, around the level
        // piece at y 15.
        assertRect(188.5, 4, 27, 22, ((ObstacleBounds) space.obstacles.get(1)).bounds);
        PortPoint after = (PortPoint) ((LabelPlacement) selector.select(e, space).getCandidates().get(2)).startPorts.get(0);
        // The next piece starts no further right than the bend at x 215.
        assertTrue(after.getX() <= 215);
    }

    /** A layout end without a constraint, between two on the same side, starts and ends no segment. */
    @Test
    public void anEndWithoutAConstraintIsPassedOver() {
        RoutingContext ctx = context(true);
        PortConstraint pc = new PortConstraint(0, new PathMath(15, 0), new PathMath(30, 170), 5.0);
        EndPort port = new EndPort(PathMath.line(new PathMath(30, 170), new PathMath(15, 0)));
        // The first placement's layout is replaced by four BOTTOM ends, the third without a
        // constraint; the group still lands on the same spot as in the first test.
        selector.select(e, space).getFirstPlacement().layout = new SegmentLayout(Arrays.asList(
            new SegmentEnd(Side.BOTTOM, pc, port), new SegmentEnd(Side.BOTTOM, pc, port),
            new SegmentEnd(Side.BOTTOM, null, port), new SegmentEnd(Side.BOTTOM, pc, port)));
        OrthogonalEdgeRouter.routeEdges(ctx, assigner);

        assertRect(91.5, -6, 47, 42, ((ObstacleBounds) space.obstacles.get(0)).bounds);
    }

    /** A graph with no LABELS data has no label arrays: its edges are skipped. */
    @Test
    public void edgesWithoutLabelDataAreSkipped() {
        RoutingContext ctx = context(false);
        OrthogonalEdgeRouter.routeEdges(ctx, assigner);
        // Both passes run on the unlabelled edge; no obstacle is reserved and no node is added.
        OrthogonalEdgeRouter.applyLabelPlacements(ctx, assigner);

        assertEquals(0, space.obstacles.size());
        assertEquals(2, graph.getNodeArray().length);
    }

}

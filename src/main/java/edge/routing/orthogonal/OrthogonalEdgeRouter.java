/*
 * Reserves room for edge labels on routed orthogonal paths and then splices each reserved area
 * back into the edge's label placements. For each selected edge that has labels, routeEdges
 * measures the segment paths of every candidate placement and splits the labels into start, middle
 * and end groups. Each group is stacked into one rectangle anchored on a path segment. Bends,
 * ports, node margins and blocked node borders become temporary obstacle nodes, and a segment
 * layout stage moves the group nodes among them. The temporary nodes are then removed, and each
 * group is turned into obstacle bounds joined to its placements by anchor ports.
 * applyLabelPlacements separately hands every label box of the selected edges to the assigner and
 * ends with finish.
 */
package edge.routing.orthogonal;

import graphkit.base.DataMap;
import graphkit.base.Edge;
import graphkit.base.EdgeCollection2;
import graphkit.base.EdgeDataMap;
import graphkit.base.GraphCursor;
import graphkit.base.Node;
import graphkit.base.NodeCollection;
import graphkit.base.NodeCursor;
import graphkit.base.SegmentList;
import graphkit.geom.PathCursor;
import graphkit.geom.Rectangle;
import graphkit.geom.Size;
import graphkit.geom.Vec2;
import graphkit.layout.LabelAssigner;
import graphkit.layout.LabelBox;
import graphkit.layout.LabelStyle;
import graphkit.layout.NodeBounds;
import graphkit.layout.NodeKeys;
import graphkit.layout.NodeMargins;
import graphkit.layout.PortBox;
import graphkit.layout.PortFactory;
import graphkit.layout.PortPoint;
import graphkit.layout.PortShape;
import graphkit.layout.RoutingGraph;
import graphkit.layout.Side;
import graphkit.layout.keys.EdgeKeys;
import graphkit.layout.stage.LayoutStage;
import graphkit.util.Graphs;
import graphkit.util.PathMatrix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Reserves room for edge labels along routed edge paths and reconnects the
 * edge segments around the placed label groups.
 */
class OrthogonalEdgeRouter {
    private static final double ONE_DOUBLE = 1.0;
    /**
     * Scale factor that turns a label's longer side into the diagonal of a square with that side,
     * so the estimate is never smaller than the box's own diagonal.
     */
    private static final double SQRT_TWO = Math.sqrt(2.0);

    /**
     * All members are static, so the class is never instantiated.
     */
    private OrthogonalEdgeRouter() {
    }

    /**
     * Runs in three phases: group labels and lay them out per edge, build obstacles and run the
     * layout stage on the group nodes, then read positions back and attach each group to its label
     * placement.
     */
    static void routeEdges(RoutingContext context, LabelAssigner assigner) {
        RoutingGraph graph = context.getGraph();
        RoutingOptions options = context.getOptions();
        RoutingGraphData graphData = options.getGraphData();
        RoutingSpace space = options.getSpace();
        // The space's candidate must be a LabelCandidate or this cast throws; it is used at the
        // end to set spacing on each group's obstacle bounds.
        LabelCandidate sizer = (LabelCandidate) space.getCandidate();
        EdgeSelector selector = context.getEdgeSelector();
        // When the graph has no label data, every edge is skipped in the first loop and no groups
        // are created.
        DataMap labels = graph.getNodeData(NodeKeys.LABELS);
        SegmentList groups = new SegmentList();
        // One builder is reused for the edge and for each of its candidates, so each build call
        // replaces its previous input.
        SegmentBuilder builder = new SegmentBuilder(graphData, graphData.spacing);
        // The assigner is prepared before layoutSegmentGroup calls assign on any label.
        assigner.prepare(graph);

        for (EdgeCollection2 cursor = graph.edges(); cursor.hasNext(); cursor.moveNext()) {
            Edge e = cursor.next();
            if (selector.selects(e)) {
                // Edges without a label array, or with an empty one, get no group.
                Object edgeLabels = labels == null ? null : labels.get(e);
                if (edgeLabels == null) {
                    continue;
                }

                LabelBox[] boxes = (LabelBox[]) edgeLabels;
                if (boxes.length == 0) {
                    continue;
                }

                builder.build(e);
                LabelGroup labelGroup = selector.select(e, space);
                int count = labelGroup.getCandidates().size();
                List[] detailedSegs = new List[count];
                double[] candidateLengths = new double[count];
                // The flag flips both which side counts as above and the order of the placement
                // passes in layoutSegmentGroup.
                boolean reversed = selector.isFlagged(e);
                double length = 0.0;
                int starts = 0;
                // Carries the side on which the previous candidate ended into the next build; the
                // first candidate is built with null.
                Side side = null;

                for (int candidateIndex = 0; candidateIndex < count; ++candidateIndex) {
                    LabelPlacement lp = (LabelPlacement) labelGroup.getCandidates().get(candidateIndex);
                    SegmentLayout sl;
                    // A candidate that already has a layout is reused as is; otherwise one is
                    // built from the builder and the carried side.
                    if (lp.getPlacement() != null) {
                        sl = lp.getPlacement();
                    } else {
                        builder.build(lp);
                        sl = graphData.build().build(builder, side);
                    }

                    // The next candidate starts on the side opposite to where this one ends; this
                    // needs a layout with at least one segment.
                    side = sl.segmentAt(sl.size() - 1).getSide().opposite();
                    List<SegmentPath> sps = collectSegments(sl);
                    detailedSegs[candidateIndex] = sps;
                    // Adjacent candidates share their junction segment, so only the first counts
                    // all of its segments. For example, candidates with 3 and 2 segments give
                    // starts 3 + 1 = 4.
                    if (candidateIndex == 0) {
                        starts += sps.size();
                    } else {
                        starts += sps.size() - 1;
                    }

                    double sum = 0.0;

                    // Candidate length is the sum of its segment lengths, and length accumulates
                    // the whole path.
                    for (int segIndex = 0; segIndex < sps.size(); ++segIndex) {
                        SegmentPath sp = sps.get(segIndex);
                        sum += sp.getLength();
                    }

                    candidateLengths[candidateIndex] = sum;
                    length += sum;
                }

                // The segment count feeds the crowding test, so a path with fewer segments needs
                // more room before labels are split off the middle.
                List[] parts = partitionLabels(boxes, length, starts, reversed);

                for (int part = 0; part < parts.length; ++part) {
                    if (!parts[part].isEmpty()) {
                        double segOffset;
                        SegmentPath src;
                        int candidate;
                        double preOffs;
                        if (part == 0) {
                            // The start group goes on the first segment of the candidate whose
                            // index equals the number of path points near the start, at offset 0.
                            candidate = countBelowThreshold(labelGroup, parts[part]);
                            src = (SegmentPath) detailedSegs[candidate].get(0);
                            segOffset = 0.0;
                            preOffs = 0.5;
                        } else if (part == 2) {
                            // The end group goes on the last segment of the chosen candidate, with
                            // its offset set to that segment's full length.
                            candidate = findLastCandidateIndex(labelGroup, parts[part]);
                            src = (SegmentPath) detailedSegs[candidate].get(detailedSegs[candidate].size() - 1);
                            segOffset = src.getLength();
                            preOffs = -0.5;
                        } else {
                            // Find the segment containing the middle of the whole path.
                            double baseOffset = length / 2.0;

                            for (candidate = 0; candidate < count; ++candidate) {
                                double candidateLength = candidateLengths[candidate];
                                // A midpoint exactly on a boundary stays with the earlier
                                // candidate. For example, candidateLengths {30, 50} with length 80: 40 > 30
                                // leaves 10, then 50 >= 10 picks candidate 1 at offset 10.
                                if (candidateLength > baseOffset || candidateLength == baseOffset) {
                                    break;
                                }

                                baseOffset -= candidateLength;
                            }

                            // If no segment reaches the remaining offset, src stays the
                            // candidate's last segment.
                            List base = detailedSegs[candidate];
                            src = (SegmentPath) base.get(detailedSegs[candidate].size() - 1);

                            for (int segIndex = 0; segIndex < base.size(); ++segIndex) {
                                SegmentPath sp = (SegmentPath) base.get(segIndex);
                                double len = SegmentPath.lengthOf(sp);
                                // As with candidates, an offset exactly on a segment boundary
                                // stays with the earlier segment.
                                if (len > baseOffset || len == baseOffset) {
                                    src = sp;
                                    break;
                                }

                                baseOffset -= SegmentPath.lengthOf(sp);
                            }

                            // The remaining offset is the midpoint's distance into src.
                            segOffset = baseOffset;
                            preOffs = 0.0;
                        }

                        // The group is tied to the placement of the candidate it was laid out on,
                        // so later splitting acts on that placement.
                        LabelPlacement placement = (LabelPlacement) labelGroup.getCandidates().get(candidate);
                        // The arguments land crosswise: segOffset is passed as preOff and preOffs as
                        // postOff. The anchor is then segment.getPoint(segOffset + preOffs * (1 + extent)).
                        // For a start group 40 long this gives 0 + 0.5 * 41 = 20.5, so the group's
                        // center sits half its length plus 0.5 into the first segment. An end
                        // group gives length - 20.5. A middle group (preOffs 0) sits exactly on
                        // the path midpoint.
                        LabelRouteInfo lbRoute = layoutSegmentGroup(graph, parts[part], src, assigner, segOffset, preOffs, options.getBounds(), reversed);
                        lbRoute.labelPlacement = placement;
                        lbRoute.labelGroup = labelGroup;
                        // The stored rectangle covers the group, the placement ends and every
                        // segment of that candidate, grown by the group's size.
                        lbRoute.labelRect = expandBoundsForSegments(placement, detailedSegs[candidate], new Rectangle(lbRoute.getPosition(), lbRoute.getSize()));
                        groups.add(lbRoute);
                    }
                }
            }
        }

        // The matrix receives every selected edge before the layout and is updated after it.
        PathMatrix matrix = new PathMatrix(graph);
        NodeCollection avoidNodes = new NodeCollection();
        Node[] nodes = graph.getNodeArray();
        // Records edges whose path points were already turned into obstacles, so an edge between
        // two blocked nodes is added only once.
        HashSet handledEdges = new HashSet();

        for (EdgeCollection2 cursor = graph.edges(); cursor.hasNext(); cursor.moveNext()) {
            Edge e = cursor.next();
            if (selector.selects(e)) {
                matrix.add(e);
                List pts = selector.getEdgeInfo(e).getBends();
                if (pts != null && !pts.isEmpty()) {
                    for (Iterator it = pts.iterator(); it.hasNext(); ) {
                        Vec2 bend = (Vec2) it.next();
                        // Each bend becomes a 1 by 1 obstacle centered on the bend point.
                        avoidNodes.add(createRectNodeAt(graph, selector, bend.getX() - 0.5, bend.getY() - 0.5, 1.0, 1.0));
                    }
                }
            } else if (options.isSet() || options.isLabeled()) {
                PortPoint[] edgePorts = graph.getPorts(e);
                if (edgePorts != null) {
                    PortShape ps = graph.getPortShape(e);
                    NodeBounds srcBounds = graph.getNodeBounds(e.getSource());
                    NodeBounds tgtBounds = graph.getNodeBounds(e.getTarget());

                    for (int portIndex = 0; portIndex < edgePorts.length; ++portIndex) {
                        // Each port rectangle is computed from both end node bounds with a margin
                        // of 0.
                        Rectangle ptRect = EdgeGeometry.compute(edgePorts[portIndex], ps, srcBounds, tgtBounds, 0.0);
                        Node box = selector.createNode(Vec2.ZERO);
                        avoidNodes.add(box);
                        graph.setBounds(box, ptRect);
                        graph.setBounds(box, ptRect.getBounds());
                    }
                }
            }
        }

        DataMap blocked = graph.getNodeData(EdgeKeys.BLOCKED);
        DataMap portRestricted = graph.getNodeData(NodeKeys.PORTS);
        DataMap nodeMargins = graph.getNodeData(NodeMargins.KEY);

        for (int nodeIndex = 0; nodeIndex < nodes.length; ++nodeIndex) {
            Node node = nodes[nodeIndex];
            NodeBounds nb = graph.getNodeBounds(node);
            // Margins are applied only to nodes that are not blocked; blocked nodes get border
            // strips instead.
            if (nodeMargins != null && (blocked == null || !blocked.getBool(node))) {
                NodeMargins margins = (NodeMargins) nodeMargins.get(node);
                if (margins != null && !NodeMargins.NONE.equals(margins)) {
                    // The obstacle is the node bounds grown by each margin. For example, a 40 by
                    // 20 node at (10, 10) with all margins 5 gives (5, 5, 50, 30).
                    Node rnode = createRectNodeAt(graph, selector, nb.getX() - margins.left, nb.getY() - margins.top, nb.getWidth() + margins.left + margins.right, nb.getHeight() + margins.top + margins.bottom);
                    avoidNodes.add(rnode);
                }
            }

            if (options.isPortAware()) {
                PortBox[] portBoxes = graph.getPortBoxes(node);
                if (portBoxes != null) {
                    for (int boxIndex = 0; boxIndex < portBoxes.length; ++boxIndex) {
                        PortBox box = portBoxes[boxIndex];
                        // A port box is skipped when the port data map flags it.
                        if (portRestricted == null || !portRestricted.getBool(box)) {
                            Node n = createRectNode(graph, selector, Boxes.of(box, nb));
                            avoidNodes.add(n);
                        }
                    }
                }
            }

            if (blocked != null && blocked.getBool(node)) {
                // Each border becomes a strip 2 thick centered on that border line, e.g. the top
                // strip spans y - 1 to y + 1.
                Node ntop = createRectNodeAt(graph, selector, nb.getX(), nb.getY() - 1.0, nb.getWidth(), 2.0);
                avoidNodes.add(ntop);
                Node nright = createRectNodeAt(graph, selector, nb.getX() + nb.getWidth() - 1.0, nb.getY(), 2.0, nb.getHeight());
                avoidNodes.add(nright);
                Node nbottom = createRectNodeAt(graph, selector, nb.getX(), nb.getY() + nb.getHeight() - 1.0, nb.getWidth(), 2.0);
                avoidNodes.add(nbottom);
                Node nleft = createRectNodeAt(graph, selector, nb.getX() - 1.0, nb.getY(), 2.0, nb.getHeight());
                avoidNodes.add(nleft);

                for (EdgeCollection2 edgeCursor = node.getNodeEdges(); edgeCursor.hasNext(); edgeCursor.moveNext()) {
                    Edge adj = edgeCursor.next();
                    // add returns false for an edge already handled, so its path points are not
                    // added again.
                    if (handledEdges.add(adj)) {
                        for (PathCursor pathCursor = graph.getEdgeData(adj).getPath(); pathCursor.hasNext(); pathCursor.moveNext()) {
                            // Every point along the adjacent edge's path becomes an obstacle node
                            // of that point's rectangle.
                            Node n = createRectNode(graph, selector, pathCursor.next().getPoint());
                            avoidNodes.add(n);
                        }
                    }
                }
            }
        }

        // nodeGroups maps a group node to its group, and shape maps it to the list of rectangles
        // it must stay connected to.
        EdgeDataMap nodeGroups = Graphs.createEdgeDataMap();
        EdgeDataMap shape = Graphs.createEdgeDataMap();
        HashMap groupNodes = new HashMap();
        GraphCursor groupCursor = groups.cursor();

        // Each group gets a temporary node with its size and position. nodeGroups maps that node
        // back to its group for the layouter and size provider.
        while (groupCursor.hasNext()) {
            LabelRouteInfo gri = (LabelRouteInfo) groupCursor.next();
            Node groupNode = selector.createNode(Vec2.ZERO);
            graph.setBounds(groupNode, gri.getSize());
            graph.setBounds(groupNode, gri.getPosition());
            groupNodes.put(gri, groupNode);
            nodeGroups.put(groupNode, gri);
            SegmentList gl = new SegmentList();
            Rectangle startBounds = gri.labelGroup.getFirstPlacement().getStart().getBounds();
            Rectangle endBounds = gri.labelGroup.getLastPlacement().getEnd().getBounds();
            // A placement end rectangle that contains the other is left out; when each contains
            // the other, the list stays empty.
            if (!startBounds.contains(endBounds)) {
                gl.add(startBounds);
            }

            if (!endBounds.contains(startBounds)) {
                gl.add(endBounds);
            }

            shape.put(groupNode, gl);
            groupCursor.moveNext();
        }

        RoutingBounds rb = options.getBounds();
        LayoutStage sl = new SegmentLayouter(shape, rb, nodeGroups);
        // The layout stage key is replaced by a size provider for the group nodes only while
        // doLayout runs; afterwards the previous data is put back, or the key is removed when
        // there was none.
        DataMap savedSizes = graph.getNodeData(LayoutStage.KEY);
        graph.setNodeData(LayoutStage.KEY, new NodeSizeProvider(nodeGroups));
        sl.setMode((byte) 0);
        sl.setPriority((byte) 3);
        sl.setSettings(options.getSettings());
        sl.setLevel(3);
        sl.doLayout(graph);
        if (savedSizes != null) {
            graph.setNodeData(LayoutStage.KEY, savedSizes);
        } else {
            graph.removeNodeData(LayoutStage.KEY);
        }

        // The matrix is updated while the obstacle nodes still exist; they are removed only
        // afterwards.
        matrix.update();
        NodeCursor avoidCursor = avoidNodes.cursor();

        while (avoidCursor.hasNext()) {
            Node obstacle = avoidCursor.next();
            graph.removeNode(obstacle);
            avoidCursor.moveNext();
        }

        // Per-node data read under this string key is passed to shapeOf to give each group's
        // obstacle shape.
        DataMap shapes = graph.getNodeData("y.layout.router.polyline.EdgeRouter.LABEL_CROSSING_COST_FACTOR_DPKEY");
        double spacing = space.getSpacing();
        groupCursor = groups.cursor();
        groupCursor.reset();

        while (groupCursor.hasNext()) {
            LabelRouteInfo grires = (LabelRouteInfo) groupCursor.next();
            Node groupNode = (Node) groupNodes.get(grires);
            // The group takes the position the layout stage gave its node before the node is
            // removed.
            grires.setPosition(graph.getPosition(groupNode));
            graph.removeNode(groupNode);
            ObstacleShape cshape = EdgeGeometry.shapeOf(grires, shapes);
            Rectangle groupRect = new Rectangle(grires.getPosition(), grires.getSize());
            // The obstacle is the group rectangle grown by 1 on every side, e.g. 40 by 20 at (0,
            // 0) becomes 42 by 22 at (-1, -1).
            ObstacleBounds gbd = space.createBounds(new Rectangle(groupRect.getX() - 1.0, groupRect.getY() - 1.0, groupRect.getWidth() + 2.0, groupRect.getHeight() + 2.0), cshape);
            sizer.setSpacing(gbd, spacing);
            LabelPlacement lp = grires.labelPlacement;
            // place returns a second placement; the existing one now starts at the group's target
            // point and the returned one ends at its source point.
            LabelPlacement np = grires.labelGroup.place(lp, gbd);
            lp.setStart(anchorPoints(grires, true));
            np.setEnd(anchorPoints(grires, false));
            // Both offsets at the group are zeroed so the joining ports sit exactly on the anchor
            // points.
            np.getPortSpec().setEndOffset(0.0);
            lp.getPortSpec().setStartOffset(0.0);
            // Each group is removed as it is handled, so the list is empty once the loop ends.
            groupCursor.remove();
        }

    }

    /**
     * Counts path points within a threshold of the first placement's start rectangle; routeEdges
     * uses this count as the start group's candidate index, and an empty or null point list gives
     * 0.
     */
    private static int countBelowThreshold(LabelGroup group, List labels) {
        int count = 0;
        List<Vec2> pointList = group.getPoints();
        if (pointList != null && !pointList.isEmpty()) {
            Rectangle bounds = group.getFirstPlacement().getStart().getBounds();
            for (Vec2 vec2 : pointList) {
                Rectangle rectangle = new Rectangle(vec2.getX(), vec2.getY(), 1.0D, 1.0D);
                double distance = bounds.distanceTo(rectangle);
                // The threshold is the labels' total diagonal extent plus 10. For example, one 10
                // by 20 label gives 28.28 + 10 = 38.28.
                double threshold = totalExtentOfList(labels) + 10.0D;
                if (distance < threshold) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Starts at the last candidate index and steps back once for each path point near the last
     * placement's end rectangle; with no points it returns the last index.
     */
    private static int findLastCandidateIndex(LabelGroup group, List labels) {
        int last = group.getCandidates().size() - 1;
        List<Vec2> pointList = group.getPoints();
        if (pointList != null && !pointList.isEmpty()) {
            Rectangle bounds = group.getLastPlacement().getEnd().getBounds();
            for (int i = pointList.size() - 1; i >= 0; i--) {
                Vec2 vec2 = pointList.get(i);
                Rectangle rectangle = new Rectangle(vec2.getX(), vec2.getY(), 1.0D, 1.0D);
                double distance = bounds.distanceTo(rectangle);
                double threshold = totalExtentOfList(labels) + 10.0D;
                if (distance < threshold) {
                    last--;
                }
            }
        }
        return last;
    }

    /**
     * Builds a single port at the group's source point, or at its target point with the opposite
     * side when target is true.
     */
    private static List anchorPoints(LabelRouteInfo route, boolean target) {
        Side side = route.getSide();
        if (target) {
            side = side.opposite();
        }
        int dir;
        // LEFT maps to 1, RIGHT to 4, BOTTOM to 2, and any other side, including TOP, to 8.
        if (side == Side.LEFT) {
            dir = 1;
        } else if (side == Side.RIGHT) {
            dir = 4;
        } else if (side == Side.BOTTOM) {
            dir = 2;
        } else {
            dir = 8;
        }
        List list = new ArrayList(1);
        Vec2 src = target ? route.getTargetPoint() : route.getSourcePoint();
        list.add(PortFactory.create(src.getX(), src.getY(), dir));
        return list;
    }

    /**
     * Assigns every label box of each selected edge, then closes the assigner; with no label data
     * nothing is assigned but finish still runs.
     */
    static void applyLabelPlacements(RoutingContext context, LabelAssigner assigner) {
        RoutingGraph graph = context.getGraph();
        DataMap labels = graph.getNodeData(NodeKeys.LABELS);
        EdgeSelector selector = context.getEdgeSelector();

        for (EdgeCollection2 cursor = graph.edges(); cursor.hasNext(); cursor.moveNext()) {
            Edge e = cursor.next();
            if (selector.selects(e)) {
                LabelBox[] boxes = labels == null ? null : (LabelBox[]) labels.get(e);
                if (boxes != null) {
                    for (int i = 0; i < boxes.length; ++i) {
                        assigner.assign(graph, boxes[i]);
                    }
                }
            }
        }

        assigner.finish(graph);
    }

    /**
     * above is the thickness on the above side (xor reversed) and below on the other side. A centered label
     * is split half to each side, and each side is raised to centered / 2 only when it is smaller. For
     * example, centered 30, above 10, below 20 gives above 15 and below 20.
     */
    private static LabelRouteInfo layoutSegmentGroup(RoutingGraph graph, List labels, SegmentPath segment, LabelAssigner assigner, double preOff, double postOff, RoutingBounds bounds, boolean reversed) {
        Side side = segment.getSide();
        List<LabelBox> left = new ArrayList(10);
        List<LabelBox> right = new ArrayList(10);
        List<LabelBox> center = new ArrayList(10);
        double above = 0.0;
        double below = 0.0;
        double centered = 0.0;

        for (Iterator it = labels.iterator(); it.hasNext(); ) {
            LabelBox lb = (LabelBox) it.next();
            // Each label is assigned to the segment's side, or to the opposite side when the edge
            // is reversed.
            assigner.assign(graph, lb, reversed ? side.opposite() : side);
            LabelStyle style = lb.getStyle();
            // Extent is the label's length along the segment plus any overhang, so the group
            // thickness leaves room for labels that overhang the edge.
            double extent = extentAlongSide(lb, side) + edgeOverhang(lb);
            if (style.isCentered()) {
                centered = Math.max(centered, extent);
            } else if (style.isAbove() ^ reversed) {
                above = Math.max(above, extent);
            } else {
                below = Math.max(below, extent);
            }
        }

        if (centered > above * 2.0) {
            above = centered / 2.0;
        }

        if (centered > below * 2.0) {
            below = centered / 2.0;
        }

        // The four passes place labels by toPortDirection value. When reversed the order is exactly
        // reversed. A label whose value matches none of the four is not positioned by any pass.
        byte[] priorities = reversed ? new byte[]{2, 0, 4, 1} : new byte[]{1, 4, 0, 2};
        // Both stack cursors start at the anchor and keep running across all four passes, so later
        // passes stack after earlier ones.
        double ll = 0.0;
        double rl = 0.0;

        for (int priorityIndex = 0; priorityIndex < priorities.length; ++priorityIndex) {
            byte prio = priorities[priorityIndex];
            // The three lists are refilled each pass with only the labels whose direction matches
            // this pass.
            left.clear();
            right.clear();
            center.clear();

            for (Iterator it = labels.iterator(); it.hasNext(); ) {
                LabelBox labelBox = (LabelBox) it.next();
                LabelStyle ls = labelBox.getStyle();
                byte dir = toPortDirection(ls);
                if (dir == prio) {
                    if (ls.isCentered()) {
                        center.add(labelBox);
                    } else if (ls.isAbove() ^ reversed) {
                        left.add(labelBox);
                    } else {
                        right.add(labelBox);
                    }
                }
            }

            int index;
            double rpos;
            LabelBox lb2;
            boolean bottom;
            // ll and rl are running cursors along the segment, one per stack, with a 5.0 gap. They
            // grow positive on BOTTOM and RIGHT and go negative on LEFT and TOP. For example,
            // BOTTOM with widths 20 and 30 gives positions 0 and 25, and ll ends at 60.
            for (index = 0; index < left.size(); ++index) {
                lb2 = left.get(index);
                bottom = Side.BOTTOM.equals(side);
                if (bottom) {
                    lb2.setPosition(edgeOverhang(lb2), ll);
                    ll += lb2.getWidth() + 5.0;
                } else if (Side.LEFT.equals(side)) {
                    rpos = ll - lb2.getWidth();
                    lb2.setPosition(-extentAlongSide(lb2, side) - edgeOverhang(lb2), rpos);
                    ll = rpos - 5.0;
                } else if (Side.RIGHT.equals(side)) {
                    lb2.setPosition(ll, -extentAlongSide(lb2, side) - edgeOverhang(lb2));
                    ll += lb2.getHeight() + 5.0;
                } else if (Side.TOP.equals(side)) {
                    rpos = ll - lb2.getHeight();
                    lb2.setPosition(rpos, edgeOverhang(lb2));
                    ll = rpos - 5.0;
                }
            }

            for (index = 0; index < right.size(); ++index) {
                lb2 = right.get(index);
                bottom = Side.BOTTOM.equals(side);
                if (bottom) {
                    lb2.setPosition(-extentAlongSide(lb2, side) - edgeOverhang(lb2), rl);
                    rl += lb2.getWidth() + 5.0;
                } else if (Side.LEFT.equals(side)) {
                    rpos = rl - lb2.getWidth();
                    lb2.setPosition(edgeOverhang(lb2), rpos);
                    rl = rpos - 5.0;
                } else if (Side.RIGHT.equals(side)) {
                    lb2.setPosition(rl, edgeOverhang(lb2));
                    rl += lb2.getHeight() + 5.0;
                } else if (Side.TOP.equals(side)) {
                    rpos = rl - lb2.getHeight();
                    lb2.setPosition(rpos, -extentAlongSide(lb2, side) - edgeOverhang(lb2));
                    rl = rpos - 5.0;
                }
            }

            for (index = 0; index < center.size(); ++index) {
                lb2 = center.get(index);
                bottom = Side.BOTTOM.equals(side);
                if (bottom) {
                    // A centered label spans both stacks, so it starts at whichever cursor is
                    // farther out and both cursors then continue from its far end plus the gap.
                    rpos = Math.max(ll, rl);
                    lb2.setPosition(-extentAlongSide(lb2, side) * 0.5, rpos);
                    ll = rpos + lb2.getWidth() + 5.0;
                    rl = ll;
                } else if (Side.LEFT.equals(side)) {
                    rpos = Math.min(ll, rl);
                    lb2.setPosition(-extentAlongSide(lb2, side) * 0.5, rpos - lb2.getWidth());
                    ll = rpos - lb2.getWidth() - 5.0;
                    rl = ll;
                } else if (Side.RIGHT.equals(side)) {
                    rpos = Math.max(ll, rl);
                    lb2.setPosition(rpos, -extentAlongSide(lb2, side) * 0.5);
                    ll = rpos + lb2.getHeight() + 5.0;
                    rl = ll;
                } else if (Side.TOP.equals(side)) {
                    rpos = Math.min(ll, rl);
                    lb2.setPosition(rpos - lb2.getHeight(), -extentAlongSide(lb2, side) * 0.5);
                    ll = rpos - lb2.getHeight() - 5.0;
                    rl = ll;
                }
            }
        }

        // The group length along the segment is the longer stack. Its thickness across the segment
        // is above + below.
        double ln = Math.max(Math.abs(ll), Math.abs(rl));
        // For a horizontal side the group is long in x and thick in y; otherwise the two are
        // swapped.
        double w = side.isHorizontal() ? ln : above + below;
        double h = side.isHorizontal() ? above + below : ln;
        double ow = w / 2.0;
        double oh = h / 2.0;
        Vec2 anchor = segment.getPoint(preOff + postOff * (1.0 + (side.isHorizontal() ? w : h)));
        Vec2 entry;
        Vec2 exit;
        Vec2 location;
        Vec2 position;
        // Entry and exit lie on opposite ends of the group, mirrored between TOP and BOTTOM and
        // between LEFT and RIGHT, so the edge passes through in the segment's direction.
        if (side.isHorizontal()) {
            if (Side.TOP.equals(side)) {
                // entry and exit are offsets from the group center where the edge line crosses the
                // group's ends. For example, above 10, below 20, h 30: TOP gives dy 5 and BOTTOM gives
                // dy -5.
                double dy = below - oh;
                entry = new Vec2(ow, dy);
                exit = new Vec2(-ow, dy);
                // location is the stacks' origin relative to the group, and position is the
                // group's corner relative to the anchor, shifted back by half the length and by
                // the thickness on one side.
                location = new Vec2(-ln, -below);
                position = anchor.offset(-ow, -below);
            } else {
                double dy = above - oh;
                entry = new Vec2(-ow, dy);
                exit = new Vec2(ow, dy);
                location = new Vec2(0.0, -above);
                position = anchor.offset(-ow, -above);
            }
        } else if (Side.LEFT.equals(side)) {
            double dx = above - ow;
            entry = new Vec2(dx, oh);
            exit = new Vec2(dx, -oh);
            location = new Vec2(-above, -ln);
            position = anchor.offset(-above, -oh);
        } else {
            double dx = below - ow;
            entry = new Vec2(dx, -oh);
            exit = new Vec2(dx, oh);
            location = new Vec2(-below, 0.0);
            position = anchor.offset(-below, -oh);
        }

        Size size = new Size(w, h);
        // The group stores the segment's own side, not the side flipped for reversed edges.
        LabelRouteInfo lli = new LabelRouteInfo(location, size, labels, segment.getSide(), entry, exit);
        if (bounds != null) {
            double x = position.getX();
            double y = position.getY();
            // Move the group so that its edge line lies on the nearer of the two snap positions.
            if (side.isHorizontal()) {
                // edgePos is where the edge crosses the group: its center plus the entry offset
                // across the segment.
                double edgePos = position.getY() + h * 0.5 + entry.getY();
                double lower = RoutingMath.snapDown(edgePos, false, bounds);
                double upper = RoutingMath.snapUp(edgePos, false, bounds);
                // The nearer snap wins and a tie goes to the lower one. For example, edgePos 15
                // between 10 and 20 moves the group by -5.
                if (Math.abs(upper - edgePos) < Math.abs(lower - edgePos)) {
                    y += upper - edgePos;
                } else {
                    y += lower - edgePos;
                }
            } else {
                double edgePos = position.getX() + w * 0.5 + entry.getX();
                double lower = RoutingMath.snapDown(edgePos, true, bounds);
                double upper = RoutingMath.snapUp(edgePos, true, bounds);
                if (Math.abs(upper - edgePos) < Math.abs(lower - edgePos)) {
                    x += upper - edgePos;
                } else {
                    x += lower - edgePos;
                }
            }

            lli.setPosition(new Vec2(x, y));
        } else {
            // Without routing bounds the group stays exactly at the computed position.
            lli.setPosition(position);
        }

        return lli;
    }

    private static byte toPortDirection(LabelStyle ls) {
        byte dir = ls.getDirection();
        // Values 31, 8 and 16 map to 0, 1 and 2, and any other direction passes through unchanged.
        return (byte) (dir == 31 ? 0 : (dir == 8 ? 1 : (dir == 16 ? 2 : dir)));
    }

    private static double extentAlongSide(LabelBox lb, Side side) {
        // Returns the width on a horizontal side and the height otherwise.
        return side.isHorizontal() ? lb.getWidth() : lb.getHeight();
    }

    private static double edgeOverhang(LabelBox lb) {
        LabelStyle style = lb.getStyle();
        // Overhang counts only for labels above or below the edge, and negative overhang is
        // clamped to 0.
        return !style.isAbove() && !style.isBelow() ? 0.0 : Math.max(0.0, style.getOverhang());
    }

    private static double totalExtent(LabelBox[] boxes) {
        double extent = 0.0;

        for (int i = 0; i < boxes.length; ++i) {
            // Each label adds its longer side times the square root of 2. For example, 10 by 20
            // adds 28.28.
            LabelBox b = boxes[i];
            extent = extent + Math.max(b.getHeight(), b.getWidth()) * SQRT_TWO;
        }

        return extent;
    }

    private static double totalExtentOfList(List list) {
        double extent = 0.0;
        Iterator it = list.iterator();

        while (it.hasNext()) {
            LabelBox b = (LabelBox) it.next();
            // Same sum as totalExtent, for a list of label boxes.
            extent += Math.max(b.getHeight(), b.getWidth()) * SQRT_TWO;
        }

        return extent;
    }

    /**
     * Returns three lists: 0 for the start of the path, 1 for the middle and 2 for the end.
     * Unless reversed, left or top labels go to 0 and right or bottom labels to 2. When reversed the two
     * are swapped, and a style naming both keeps the first matching rule. Each list is sorted by
     * SizeComparator(reversed).
     */
    private static List[] partitionLabels(LabelBox[] labels, double segLength, int count, boolean reversed) {
        List[] lists = new List[3];

        for (int i = 0; i < lists.length; ++i) {
            lists[i] = new ArrayList();
        }

        // When the path is too short for the labels, all of them go to the middle.
        boolean crowded = segLength < totalExtent(labels) * Math.max(1.5D, (double) (4 - count));

        // The required length is the total extent times max(1.5, 4 - count). For example, one 10
        // by 20 label on a path with 2 segments needs 28.28 * 2 = 56.57, so a path 50 long is
        // crowded.
        for (int i = 0; i < labels.length; ++i) {
            LabelBox lb = labels[i];
            LabelStyle style = lb.getStyle();
            if (crowded) {
                lists[1].add(lb);
            } else if (!style.isLeft() && !style.isTop() || reversed) {
                if ((style.isRight() || style.isBottom()) && reversed) {
                    lists[0].add(lb);
                } else if ((style.isRight() || style.isBottom()) && !reversed || (style.isLeft() || style.isTop()) && reversed) {
                    lists[2].add(lb);
                } else {
                    lists[1].add(lb);
                }
            } else {
                lists[0].add(lb);
            }
        }

        // Sorting happens after partitioning, so each group's order is decided by size and
        // reversal alone.
        SizeComparator comparator = new SizeComparator(reversed);

        for (int i = 0; i < lists.length; ++i) {
            Collections.sort(lists[i], comparator);
        }

        return lists;
    }

    private static Rectangle expandBoundsForSegments(LabelPlacement lp, List seg, Rectangle doneBounds) {
        // The union covers both placement ends, the group rectangle and every segment. It is then
        // grown by the group's width on left and right and its height on top and bottom; e.g. a
        // 100 by 50 union at (0, 0) with a 20 by 10 group becomes (-20, -10, 140, 70).
        Rectangle rect = unionRectangles(unionRectangles(lp.getStart().getBounds(), lp.getEnd().getBounds()), doneBounds);

        for (Iterator it = seg.iterator(); it.hasNext(); ) {
            SegmentPath sp = (SegmentPath) it.next();
            rect = unionRectangles(rect, sp.getBounds());
        }

        rect = new Rectangle(rect.getX() - doneBounds.getWidth(), rect.getY() - doneBounds.getHeight(), rect.getWidth() + 2.0 * doneBounds.getWidth(), rect.getHeight() + 2.0 * doneBounds.getHeight());
        return rect;
    }

    private static Rectangle unionRectangles(Rectangle a, Rectangle b) {
        double minX = Math.min(a.getX(), b.getX());
        double maxX = Math.max(a.getX() + a.getWidth(), b.getX() + b.getWidth());
        double minY = Math.min(a.getY(), b.getY());
        double maxY = Math.max(a.getY() + a.getHeight(), b.getY() + b.getHeight());
        // Returns the bounding box of both rectangles. For example, (0, 0, 10, 10) and (5, 5, 10,
        // 10) give (0, 0, 15, 15).
        return new Rectangle(minX, minY, maxX - minX, maxY - minY);
    }

    private static List collectSegments(SegmentLayout layout) {
        SegmentList result = new SegmentList();
        // A null layout gives an empty list.
        if (layout == null) {
            return result;
        } else {
            List ends = layout.getEnds();
            Side side = null;
            PortConstraint constraint = null;

            // Merge constraints of consecutive ends on the same side, walking backwards.
            for (int i = ends.size() - 1; i >= 0; --i) {
                SegmentEnd se = (SegmentEnd) ends.get(i);
                Side ss = se.getSide();
                PortConstraint pc = se.getConstraint();
                // side and constraint hold the later end's values, so an end is merged with the
                // next one when both share a side and a matching constraint.
                if (ss != null && ss.equals(side) && pc != null && pc.isSame(constraint)) {
                    se.setConstraint(PortConstraint.merge(constraint, pc));
                }

                side = ss;
                // The possibly merged constraint is carried back, so a run of matching ends merges
                // all the way to its first end.
                constraint = se.getConstraint();
            }

            for (int i = 0; i < ends.size(); ++i) {
                SegmentEnd se = (SegmentEnd) ends.get(i);
                // An end with no constraint starts or ends no segment, and the last end only
                // serves as a target.
                if (se.getConstraint() != null && i < ends.size() - 1 && ((SegmentEnd) ends.get(i + 1)).getConstraint() != null) {
                    connectSegments(se, (SegmentEnd) ends.get(i + 1), result);
                }
            }

            return result;
        }
    }

    /**
     * Appends up to three segments for one pair of ends: a source segment, a connector when the
     * ends need to cross over, and a target segment unless both ends share side and constraint.
     */
    private static void connectSegments(SegmentEnd send, SegmentEnd tend, SegmentList result) {
        PortConstraint spc = send.getConstraint();
        PortConstraint tpc = tend.getConstraint();
        Side ss = send.getSide();
        Side ts = tend.getSide();
        // A previous segment on the same side as this source is extended instead of a new one
        // being added, so consecutive pairs on one side form a single segment.
        SegmentPath prev = !result.isEmpty() ? (SegmentPath) result.last() : null;
        if (prev != null && prev.getSide() != ss) {
            prev = null;
        }

        // cset means the two constraints have different indexes; opposite, same and same2 classify
        // the sides and constraints of the two ends.
        boolean cset = tpc.getIndex() != spc.getIndex();
        boolean opposite = ss.opposite() == ts;
        boolean same = ss == ts && spc.isSame(tpc);
        boolean same2 = ss == ts && !spc.isSame(tpc);
        Orientation out = Orientation.of(ss.getValue());
        PathMath so = send.getPort().getPoint(out).getRect();
        PathMath pc1 = spc.getPoint();
        PathMath to = cset ? PathMath.mid(tpc.getPoint(), spc.getBoundary()) : so;
        // With different indexes the source length is the midpoint distance less half the target
        // spacing; otherwise it is the full length when same, or half of it.
        double sourceLength = cset ? to.getLength() - tpc.getSpacing() / 2.0 : (same ? to.getLength() : to.getLength() / 2.0);
        // Line endpoints are ordered so an ascending side runs from the constraint point outward
        // and a descending side the other way.
        Rectangle po = ss.isAscending() ? PathMath.line(pc1, to) : PathMath.line(to, pc1);
        if (prev != null) {
            prev.update(po, sourceLength);
        } else {
            result.add(new SegmentPath(ss, po, sourceLength));
        }

        // When the ends face opposite sides, or share a side with different constraints, a
        // connector is added whose length is the distance between the two constraint starts.
        if (opposite || same2) {
            pc1 = so;
            PathMath between = PathMath.max(spc.getPoint(), tpc.getPoint());
            double n = Math.abs(spc.getPoint().getStart() - tpc.getPoint().getStart());
            Side cs = PortSides.resolve(spc, tpc, ss);
            Rectangle co = cs.isAscending() ? PathMath.line(pc1, between) : PathMath.line(between, pc1);
            result.add(new SegmentPath(cs, co, n));
        }

        // The target segment starts from pc1, which is the source port point when a connector was
        // added.
        if (!same) {
            PathMath toTarget = PathMath.mid(pc1, tpc.getBoundary());
            double tostart = toTarget.getLength() - pc1.getLength() / 2.0;
            PathMath tp = tpc.getPoint();
            Rectangle ttpc = ts.isAscending() ? PathMath.line(tp, toTarget) : PathMath.line(toTarget, tp);
            result.add(new SegmentPath(ts, ttpc, tostart));
        }

    }

    private static Node createRectNode(RoutingGraph graph, EdgeSelector selector, Rectangle rc) {
        return createRectNodeAt(graph, selector, rc.getX(), rc.getY(), rc.getWidth(), rc.getHeight());
    }

    private static Node createRectNodeAt(RoutingGraph graph, EdgeSelector selector, double x, double y, double w, double h) {
        // The node is created at the origin, then sized and moved to the given rectangle.
        Node node = selector.createNode(Vec2.ZERO);
        graph.setSize(node, w, h);
        graph.setPosition(node, x, y);
        return node;
    }

    /**
     * Package-visible access to the bounding-box union.
     */
    static Rectangle mergeRectangles(Rectangle a, Rectangle b) {
        return unionRectangles(a, b);
    }
}

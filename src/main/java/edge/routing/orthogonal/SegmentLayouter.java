package edge.routing.orthogonal;

import graphkit.base.DataMap;
import graphkit.base.EdgeDataMap;
import graphkit.base.Node;
import graphkit.geom.Rectangle;
import graphkit.geom.Size;
import graphkit.layout.RoutingGraph;
import graphkit.layout.stage.LayoutStage;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves label group nodes off other nodes, along their segments.
 */
class SegmentLayouter implements LayoutStage {
    // Group node to the rectangles of its own edge's ends.
    private final EdgeDataMap shape;
    // The grid, or null.
    private final RoutingBounds grid;
    // Group node to LabelRouteInfo.
    private final EdgeDataMap groups;

    SegmentLayouter(EdgeDataMap shape, RoutingBounds grid, EdgeDataMap groups) {
        this.shape = shape;
        this.grid = grid;
        this.groups = groups;
    }

    // The slide has no mode, priority, settings or level to follow.
    public void setMode(byte mode) {
    }

    public void setPriority(byte priority) {
    }

    public void setSettings(Object settings) {
    }

    public void setLevel(int level) {
    }

    /**
     * Each group node that overlaps another node, a group placed before it or an end of its own
     * edge slides along its segment to the nearest free spot inside its labelRect, in grid steps
     * if there is a grid, without passing another group on its piece. With no free spot it stays.
     * Nothing else moves.
     */
    public void doLayout(RoutingGraph graph) {
        DataMap sizes = graph.getNodeData(KEY);
        Node[] nodes = graph.getNodeArray();
        List placed = new ArrayList();
        for (int i = 0; i < nodes.length; ++i) {
            if (groups.get(nodes[i]) == null) {
                placed.add(graph.getNodeBounds(nodes[i]));
            }
        }

        for (int i = 0; i < nodes.length; ++i) {
            LabelRouteInfo gri = (LabelRouteInfo) groups.get(nodes[i]);
            if (gri != null) {
                List obstacles = new ArrayList(placed);
                obstacles.addAll((List) shape.get(nodes[i]));
                Rectangle r = slide(new Rectangle(graph.getPosition(nodes[i]), (Size) sizes.get(nodes[i])), gri, obstacles, graph);
                graph.setPosition(nodes[i], r.getX(), r.getY());
                placed.add(r);
            }
        }
    }

    /**
     * Tries the current spot and the spots just before and just after each obstacle. Toward another
     * group on the same piece it moves no further than that group's near side.
     */
    private Rectangle slide(Rectangle r, LabelRouteInfo gri, List obstacles, RoutingGraph graph) {
        boolean alongX = gri.getSide().isHorizontal();
        double pos = alongX ? r.getX() : r.getY();
        double len = alongX ? r.getWidth() : r.getHeight();
        double lo = -Double.MAX_VALUE, hi = Double.MAX_VALUE;
        Node[] nodes = graph.getNodeArray();
        for (int i = 0; i < nodes.length; ++i) {
            LabelRouteInfo o = (LabelRouteInfo) groups.get(nodes[i]);
            if (o != null && o != gri && o.labelPlacement == gri.labelPlacement) {
                Rectangle or = new Rectangle(graph.getPosition(nodes[i]), o.getSize());
                double os = alongX ? or.getX() : or.getY();
                if (centre(or, alongX) > pos + len / 2) {
                    hi = Math.min(hi, Math.max(pos, os - len));
                } else {
                    lo = Math.max(lo, Math.min(pos, os + (alongX ? or.getWidth() : or.getHeight())));
                }
            }
        }
        List tries = new ArrayList();
        tries.add(pos);
        for (int i = 0; i < obstacles.size(); ++i) {
            Rectangle o = (Rectangle) obstacles.get(i);
            double start = alongX ? o.getX() : o.getY();
            tries.add(RoutingMath.snapDown(start - len, alongX, grid));
            tries.add(RoutingMath.snapUp(start + (alongX ? o.getWidth() : o.getHeight()), alongX, grid));
        }

        Rectangle best = r;
        double bestDist = Double.MAX_VALUE;
        for (int i = 0; i < tries.size(); ++i) {
            double t = (Double) tries.get(i);
            Rectangle c = alongX ? new Rectangle(t, r.getY(), r.getWidth(), r.getHeight()) : new Rectangle(r.getX(), t, r.getWidth(), r.getHeight());
            if (Math.abs(t - pos) < bestDist && lo <= t && t <= hi && gri.labelRect.contains(c) && onSegment(c, gri, alongX) && !overlapsAny(c, obstacles)) {
                best = c;
                bestDist = Math.abs(t - pos);
            }
        }
        return best;
    }

    /**
     * The centre of c lies between the centres of the segment's end areas.
     */
    private static boolean onSegment(Rectangle c, LabelRouteInfo gri, boolean alongX) {
        double m = centre(c, alongX);
        double a = centre(gri.labelPlacement.getStart(), alongX);
        double b = centre(gri.labelPlacement.getEnd(), alongX);
        return Math.min(a, b) <= m && m <= Math.max(a, b);
    }

    private static double centre(Rectangle r, boolean alongX) {
        return alongX ? r.getX() + r.getWidth() / 2 : r.getY() + r.getHeight() / 2;
    }

    /**
     * Touching borders do not overlap.
     */
    private static boolean overlapsAny(Rectangle r, List obstacles) {
        for (int i = 0; i < obstacles.size(); ++i) {
            Rectangle o = (Rectangle) obstacles.get(i);
            if (o.getX() < r.getX() + r.getWidth() && r.getX() < o.getX() + o.getWidth() && o.getY() < r.getY() + r.getHeight() && r.getY() < o.getY() + o.getHeight()) {
                return true;
            }
        }
        return false;
    }
}

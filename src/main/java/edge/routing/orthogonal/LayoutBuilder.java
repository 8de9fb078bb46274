package edge.routing.orthogonal;

import graphkit.geom.Rectangle;
import graphkit.layout.Side;

import java.util.ArrayList;
import java.util.List;

class LayoutBuilder {
    /**
     * Builds the layout of the placement the builder last prepared: a straight run from its start
     * area to its end area, along the axis on which they lie further apart. The track is the
     * middle of the areas' overlap across the run, or halfway between their centers when they do
     * not overlap. Both ends share one constraint, so the layout gives one segment. The layout is
     * kept on the placement. A straight run needs no start side.
     */
    SegmentLayout build(SegmentBuilder b, Side startSide) {
        LabelPlacement lp = b.placement;
        Rectangle s = lp.getStart();
        Rectangle t = lp.getEnd();
        boolean alongX = gap(s.getX(), s.getWidth(), t.getX(), t.getWidth()) >= gap(s.getY(), s.getHeight(), t.getY(), t.getHeight());
        double s0 = alongX ? s.getX() : s.getY();
        double s1 = s0 + (alongX ? s.getWidth() : s.getHeight());
        double t0 = alongX ? t.getX() : t.getY();
        double t1 = t0 + (alongX ? t.getWidth() : t.getHeight());
        boolean forward = t0 >= s0;
        double from = forward ? s1 : s0;
        double to = forward ? t0 : t1;
        PathMath along = new PathMath(Math.min(from, to), Math.abs(to - from));
        Side side = alongX ? (forward ? Side.BOTTOM : Side.TOP) : (forward ? Side.RIGHT : Side.LEFT);
        double c0 = alongX ? s.getY() : s.getX();
        double c1 = c0 + (alongX ? s.getHeight() : s.getWidth());
        double d0 = alongX ? t.getY() : t.getX();
        double d1 = d0 + (alongX ? t.getHeight() : t.getWidth());
        double lo = Math.max(c0, d0);
        double hi = Math.min(c1, d1);
        PathMath track = new PathMath(lo <= hi ? (lo + hi) / 2.0 : (c0 + c1 + d0 + d1) / 4.0, 0.0);
        PortConstraint pc = new PortConstraint(b.index++, track, along, b.spacing);
        EndPort port = new EndPort(alongX ? PathMath.line(along, track) : PathMath.line(track, along));
        List ends = new ArrayList(2);
        ends.add(new SegmentEnd(side, pc, port));
        ends.add(new SegmentEnd(side, pc, port));
        lp.layout = new SegmentLayout(ends);
        return lp.layout;
    }

    private static double gap(double a, double aw, double b, double bw) {
        return Math.max(b - (a + aw), a - (b + bw));
    }
}

package app.routing;

import app.geom.Vec2;
import app.graph.GraphEdge;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;

/**
 * Paints an edge as a line from its start node's centre through its bends to its end node's centre,
 * or to the anchor when there is one, with an arrow head at the anchor.
 */
public class EdgePainter {
    private final ArrowHead arrow = new ArrowHead();

    public void paintEdge(Graphics2D g, DropData data, Vec2 anchor) {
        g.draw(path(data, anchor));
        if (anchor != null) {
            Bend last = data.count() > 0 ? data.get(data.count() - 1) : null;
            double fromX = last != null ? last.x : data.getConfig().getBoundingBox().getCenterX();
            double fromY = last != null ? last.y : data.getConfig().getBoundingBox().getCenterY();
            Graphics2D head = (Graphics2D) g.create();
            head.translate(anchor.x, anchor.y);
            head.rotate(Math.atan2(anchor.y - fromY, anchor.x - fromX));
            arrow.paint(head);
            head.dispose();
        }
    }

    public Rectangle boundsOf(DropData data, Vec2 anchor) {
        return path(data, anchor).getBounds();
    }

    /** An overlay that paints the graph's edge while both live; it holds neither. */
    public Overlay overlayFor(Disposable graph, GraphEdge edge, Vec2 anchor) {
        WeakViewPainter painter = new WeakViewPainter(this, null);
        painter.setTarget(graph, edge, anchor);
        return painter;
    }

    private static GeneralPath path(DropData data, Vec2 anchor) {
        GeneralPath path = new GeneralPath();
        path.moveTo(data.getConfig().getBoundingBox().getCenterX(),
                data.getConfig().getBoundingBox().getCenterY());
        for (int i = 0; i < data.count(); i++) {
            path.lineTo(data.get(i).x, data.get(i).y);
        }
        if (anchor != null) {
            path.lineTo(anchor.x, anchor.y);
        } else {
            path.lineTo(data.target.getBoundingBox().getCenterX(),
                    data.target.getBoundingBox().getCenterY());
        }
        return path;
    }
}

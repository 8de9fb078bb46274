/*
 * Each port keeps its hit area, its connected and selected flags and its labels. addLabel gives
 * each label the shared SelectionUtil.PORT_LABEL owner and this port's index, so the label can be
 * traced back to its port. SelectionUtil.labelsOf hands out the labels list itself. isActive just
 * reports the selected flag.
 */
package app.routing;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

/**
 * A place on a node where an edge can attach.
 */
public class NodePort {
    private final Config config;
    private final int index;
    private final Rectangle2D.Double bounds = new Rectangle2D.Double();
    final ArrayList labels = new ArrayList();
    private boolean connected;
    private boolean selected;

    NodePort(Config config, int index) {
        this.config = config;
        this.index = index;
    }

    public void setFrame(double x, double y, double width, double height) {
        bounds.setFrame(x, y, width, height);
    }

    /**
     * The bounds start empty, so no point is inside until setFrame gives a positive width and
     * height; points on the right and bottom edges also fall outside.
     */
    public boolean contains(double x, double y) {
        return bounds.contains(x, y);
    }

    public NodeLabel addLabel(String text) {
        NodeLabel label = new NodeLabel(text, config, SelectionUtil.PORT_LABEL, index);
        labels.add(label);
        return label;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** A selected port is active. */
    public boolean isActive() {
        return selected;
    }
}

/*
 * When the hover timer fires, reads the point stored in the hover listener and reports it to the
 * listener's owner through mouseHovered.
 */
package app.routing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.geom.Vec2;

/**
 * Tells the hover listener's owner where the mouse rested.
 */
class HoverTimerAction implements ActionListener {
    private final HoverTimerListener listener;

    HoverTimerAction(HoverTimerListener listener) {
        this.listener = listener;
    }

    public void actionPerformed(ActionEvent e) {
        Vec2 p = HoverTimerListener.getHoverPoint(listener);
        HoverTimerListener.getOwner(listener).mouseHovered(p.x, p.y);
    }
}

/*
 * Keeps the last pointer position and restarts a one-shot Swing timer on every mouse move, so the
 * HoverTimerAction runs only after the pointer has stayed still for the owner's full hover delay.
 */
package app.routing;

import javax.swing.Timer;
import app.geom.Vec2;

class HoverTimerListener extends EditorObject {
    private final Timer hoverTimer;
    private Vec2 hoverPoint;
    private final HoverTarget owner;

    HoverTimerListener(HoverTarget target) {
        this.owner = target;
        // The delay is read once here, so later changes to the owner's delay do not reach this
        // timer.
        this.hoverTimer = new Timer(
                this.owner.getHoverDelay(),
                new HoverTimerAction(this));
        this.hoverTimer.setRepeats(false);
    }

    @Override
    public void mouseMoved(double px, double py) {
        super.mouseMoved(px, py);
        this.hoverPoint = new Vec2(px, py);
        // restart drops any pending countdown, so each move pushes the firing back by a full
        // delay.
        this.hoverTimer.restart();
    }

    /**
     * Static accessors let other classes read and replace the private hover point and read the
     * owner.
     */
    static Vec2 getHoverPoint(HoverTimerListener listener) {
        return listener.hoverPoint;
    }

    static HoverTarget getOwner(HoverTimerListener listener) {
        return listener.owner;
    }

    static Vec2 setHoverPoint(HoverTimerListener listener, Vec2 point) {
        listener.hoverPoint = point;
        return point;
    }
}

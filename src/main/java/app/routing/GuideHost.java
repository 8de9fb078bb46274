package app.routing;

import app.geom.Vec2;

/**
 * A mode that shows a vertical guide through its anchor, spanning the mouse, as the mouse moves
 * over the view.
 */
public class GuideHost extends EditorObject {
    private final Vec2 anchor;
    private Overlay guide;

    public GuideHost(Vec2 anchor) {
        this.anchor = anchor;
    }

    Vec2 anchor() {
        return anchor;
    }

    public void mouseMoved(double x, double y) {
        view.removeLayer(guide);
        guide = new VerticalGuide(this, new Vec2(x, y));
        view.addLayer(guide);
        view.updateView();
    }
}

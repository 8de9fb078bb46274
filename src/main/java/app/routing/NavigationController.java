package app.routing;

import app.animation.AnimationPlayer;
import app.base.Location;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Navigation and zoom for a view: buttons that scroll it by a step in screen pixels, an action
 * that zooms out, and animated zooming.
 */
public class NavigationController {
    final GraphView view;
    private final double stepSize;

    public NavigationController(GraphView view, double stepSize) {
        this.view = view;
        this.stepSize = stepSize;
    }

    double getStepSize() {
        return stepSize;
    }

    /** Whether model steps differ from screen steps. */
    static boolean isZoomed(NavigationController controller) {
        return controller.view.getZoom() != 1;
    }

    /**
     * A button that scrolls once per click and repeats on its action's timer while held.
     * Directions: 1 up, 4 right, 8 left, any other down.
     */
    public JButton createButton(byte direction, Icon icon) {
        final NavigationAction action = new NavigationAction(this, direction, icon);
        final JButton button = new JButton(action);
        button.getModel().addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                if (button.getModel().isPressed()) {
                    action.getTimer().start();
                } else {
                    action.getTimer().stop();
                }
            }
        });
        return button;
    }

    /** Halves the view's zoom. */
    public Action createZoomOutAction() {
        return new ZoomAction(view, "Zoom Out");
    }

    /** Zooms to the given zoom and centre within the duration, in milliseconds. */
    public void zoomTo(double zoom, Location center, long duration) {
        new AnimationPlayer(new ZoomAnimation(view, zoom, center, duration, new AutoScroller(view)))
                .play();
    }
}

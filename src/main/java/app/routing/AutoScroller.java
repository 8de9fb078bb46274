package app.routing;

/**
 * Keeps a view repainted while it moves under a drag or an animation.
 */
class AutoScroller {
    private final GraphView view;
    private DragFeedback feedback;

    AutoScroller(GraphView view) {
        this.view = view;
    }

    void attachFeedback(DragFeedback feedback) {
        this.feedback = feedback;
    }

    /** The view moved: repaint it. */
    void update() {
        view.updateView();
    }

    /** The drag moved on: repaint the view with the attached feedback, if any. */
    void stop() {
        if (feedback != null) {
            view.updateView();
        }
    }
}

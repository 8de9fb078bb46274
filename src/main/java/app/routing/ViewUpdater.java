package app.routing;

import java.awt.AWTEvent;
import java.util.LinkedList;

import javax.swing.SwingUtilities;

/**
 * Brings a view up to date later, on the event thread. An event posted to it reaches the view's
 * component first.
 */
public class ViewUpdater {
    final GraphView target;
    private final Dispatcher dispatcher = new Dispatcher();
    private final LinkedList pending = new LinkedList(); // posted events, oldest first

    public ViewUpdater(GraphView target) {
        this.target = target;
    }

    /** Sends the event to the view's component, then updates the view. */
    public void post(AWTEvent event) {
        pending.add(event);
        SwingUtilities.invokeLater(new DeferredRunner(this));
    }

    public void refreshLater() {
        SwingUtilities.invokeLater(new UpdateRunnable(this));
    }

    void update(GraphView view) {
        pending.poll();
        view.updateView();
    }

    void refresh() {
        target.refresh();
    }

    static AWTEvent getPending(ViewUpdater updater) {
        return (AWTEvent) updater.pending.peek();
    }

    static Dispatcher getDispatcher(ViewUpdater updater) {
        return updater.dispatcher;
    }

    /** Hands events to views' components. */
    static class Dispatcher {
        void dispatch(GraphView view, AWTEvent event) {
            view.getComponent().dispatchEvent(event);
        }
    }
}

package app.routing;

/**
 * Watches a state model until it turns inactive.
 */
public class SelectionTracker {
    private SelectionWatcher watcher;

    /** Watches the model, unless it already watches one. */
    public void watch(StateModel model) {
        if (watcher == null) {
            watcher = new SelectionWatcher(this);
            model.addChangeListener(watcher);
        }
    }

    static void setWatcher(SelectionTracker tracker, SelectionWatcher watcher) {
        tracker.watcher = watcher;
    }
}

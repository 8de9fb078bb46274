/*
 * Watches a state model. Once the model is inactive, it removes itself as a listener and clears
 * the tracker's watcher.
 */
package app.routing;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SelectionWatcher implements ChangeListener {
  private final SelectionTracker owner;

  SelectionWatcher(SelectionTracker owner) {
    this.owner = owner;
  }

  public void stateChanged(ChangeEvent e) {
    StateModel model = (StateModel) e.getSource();
    if (!model.isActive()) {
      model.removeChangeListener(this);
      SelectionTracker.setWatcher( this.owner, null);
    }
  }
}

package app.routing;

import java.util.EventListener;

/**
 * Interface for listening to selection changes.
 * @see #onGraph2DSelectionEvent(app.routing.SelectionEvent)
 */
public interface SelectionListener extends EventListener
{
  /**
   * Informs the implementor about a change in the current set of selected entities.
   * @param evt the event that characterizes the change.
   */
  void onGraph2DSelectionEvent(SelectionEvent evt);
}

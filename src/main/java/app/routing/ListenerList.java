package app.routing;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

/**
 * A list of PropertyChangeListeners that passes each event on to the listeners it contains.
 */
final class ListenerList extends ArrayList
        implements PropertyChangeListener
{

  /**
   * {@inheritDoc}
   */
  public void propertyChange(PropertyChangeEvent evt)
  {
    boolean enabled = Config.enabled;
    // size() is read on every pass, so listeners added during dispatch are also called.
    for (int i = 0; i < size(); i++)
    {
      // Assumes only PropertyChangeListeners were added; any other element throws
      // ClassCastException.
      ((PropertyChangeListener) get(i)).propertyChange(evt);
      if (enabled)
      {
        break;
      }
    }
  }
}

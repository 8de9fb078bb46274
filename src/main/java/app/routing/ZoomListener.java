package app.routing;

import java.beans.PropertyChangeEvent;

/**
 * Tells its listeners the zoom of a view, as a "zoom" property change.
 */
class ZoomListener {
  final ListenerList listeners = new ListenerList();
  private final GraphView view;

  ZoomListener(GraphView view) {
    this.view = view;
  }

  void fire() {
    listeners.propertyChange(new PropertyChangeEvent(view, "zoom", null, Double.valueOf(view.getZoom())));
  }
}

package app.routing;

import app.util.Setter;

/**
 * Sets a view's zoom; the zoom is the same along both axes, so either coordinate sets it.
 */
class ZoomSetter implements Setter {
  private final GraphView view;

  ZoomSetter(GraphView view) {
    this.view = view;
  }

  public void setX(double x) {
    view.setZoom(x);
  }

  public void setY(double y) {
    view.setZoom(y);
  }
}

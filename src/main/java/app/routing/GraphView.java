package app.routing;

/**
 * A view of a graph.
 */
public class GraphView {
  private double zoom = 1;

  public double getZoom() {
    return zoom;
  }

  public void setZoom(double zoom) {
    this.zoom = zoom;
  }
}

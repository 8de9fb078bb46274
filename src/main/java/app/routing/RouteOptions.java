package app.routing;

/**
 * How an edge is routed; active routing places an anchor for an edge without bends.
 */
public class RouteOptions {
  boolean active;

  public boolean isActive() {
    return active;
  }

  public void setActive(boolean active) {
    this.active = active;
  }
}

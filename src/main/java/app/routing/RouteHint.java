package app.routing;

/**
 * The value of RouteHintKey: the session and options to route with.
 */
public class RouteHint {
  final EditSession session;
  final RouteOptions options;

  public RouteHint(EditSession session, RouteOptions options) {
    this.session = session;
    this.options = options;
  }
}

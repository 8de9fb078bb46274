package app.routing;

/**
 * The view a zoom acts on and the listener told of each change, if any.
 */
class ZoomController {
  final GraphView view;
  ZoomListener listener;

  ZoomController(GraphView view) {
    this.view = view;
  }
}

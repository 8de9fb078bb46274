package app.routing;

/**
 * Places a location on a node.
 */
public interface LocationModel {
  double xOf(Config node);

  double yOf(Config node);
}

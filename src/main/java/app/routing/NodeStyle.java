package app.routing;

/**
 * The shape of a node as seen by hit testing.
 */
public interface NodeStyle {
  boolean containsPoint(Config context, double x, double y);
}

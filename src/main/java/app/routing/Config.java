package app.routing;

/**
 * A node's drawing state.
 */
public class Config {
  private NodeShape shape;

  public NodeShape getShape() {
    return shape;
  }

  public void setShape(NodeShape shape) {
    this.shape = shape;
  }

  static boolean enabled;
}

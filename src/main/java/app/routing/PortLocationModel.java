package app.routing;

/**
 * Places ports on nodes under a policy: 1 discrete, 2 boundary, 3 boundary center, 4 boundary
 * inside, 5 free (the default). Its own location on a node is the middle of the node's top side.
 */
public class PortLocationModel implements LocationModel {
  private byte policy = 5;

  public byte getPolicy() {
    return policy;
  }

  public void setPolicy(byte policy) {
    this.policy = policy;
  }

  public double xOf(Config node) {
    return node.getX() + node.getWidth() / 2;
  }

  public double yOf(Config node) {
    return node.getY();
  }

  static ScaledPortLocation scaledLocationOf(PortLocationParameter parameter) {
    return (ScaledPortLocation) parameter;
  }
}

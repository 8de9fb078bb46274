package app.routing;

import app.graph.Edge;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;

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

  // Bounds and flags read by painters, path calculators and route factories.
  /** Never set: the code's comments describe the false case. */
  public static boolean enabled;
  double x, y, width, height;
  boolean selected, transparent, sloppy;

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }

  public Rectangle2D.Double getBoundingBox() {
    return new Rectangle2D.Double(x, y, width, height);
  }

  public boolean isSelected() {
    return selected;
  }

  public boolean isTransparent() {
    return transparent;
  }

  public boolean isSloppy() {
    return sloppy;
  }

  // The node it draws (set by the Disposable that holds it), with its labels and ports.
  Edge node;
  final NodeEdges labels = new NodeEdges();
  private final ArrayList ports = new ArrayList();

  public Edge getNode() {
    return node;
  }

  public void setFrame(double x, double y, double width, double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public boolean contains(double px, double py) {
    return getBoundingBox().contains(px, py);
  }

  public NodeLabel addLabel(String text) {
    NodeLabel label = new NodeLabel(text, this, this, -1);
    labels.add(label);
    return label;
  }

  public NodePort addPort() {
    NodePort port = new NodePort(this, ports.size());
    ports.add(port);
    return port;
  }

  /** The number of connected ports. */
  public int connectionCount() {
    int n = 0;
    for (int i = 0; i < ports.size(); i++) {
      if (portAt(i).isConnected()) {
        n++;
      }
    }
    return n;
  }

  public Iterator ports() {
    return ports.iterator();
  }

  public int portCount() {
    return ports.size();
  }

  public NodePort portAt(int index) {
    return (NodePort) ports.get(index);
  }

  private static final NodePainter PAINTER = new ShadowNodePainter();

  public void setSloppy(boolean sloppy) {
    this.sloppy = sloppy;
  }

  public void setTransparent(boolean transparent) {
    this.transparent = transparent;
  }

  /** Paints the node, the cheap way in sloppy mode. */
  public void paint(Graphics2D g) {
    PAINTER.paint(this, g);
  }

  /** Paints the node the cheap way. */
  public void paintSloppy(Graphics2D g) {
    PAINTER.paintNode(this, g, true);
  }

  /** Adds the node's frame to r, which may start empty. */
  public void computeBounds(Rectangle r) {
    r.add(getBoundingBox().getBounds());
  }
}

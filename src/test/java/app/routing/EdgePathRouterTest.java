/*
 * Checks the paths that DefaultEdgePathCalculator and EdgePathRouter compute between the fixed
 * points a (0, 0) and b (100, 40). Each path is flattened into "x,y" pairs so it can be compared
 * as a string. The edge helper builds DropData whose config box has its top middle at (50, 100).
 */
package app.routing;

import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;

import org.junit.Test;

import static org.junit.Assert.*;

public class EdgePathRouterTest {
  final Point2D a = new Point2D.Double(0, 0), b = new Point2D.Double(100, 40);

  static DropData edge(boolean active) {
    DropData d = new DropData();
    d.config = new Config();
    d.config.x = 40;
    d.config.y = 100;
    d.config.width = 20;
    d.config.height = 30; // top middle 50, 100
    d.settings.active = active;
    return d;
  }

  /**
   * Runs computePath, checks the segment count it returns, and writes the first point of each path
   * segment, cut to ints and separated by spaces; for line segments that is the end point.
   */
  String path(EdgePathCalculator c, DropData d, int segments) {
    GeneralPath p = new GeneralPath();
    assertEquals(segments, c.computePath(d, d.bendList, p, a, b));
    String s = "";
    float[] xy = new float[6];
    for (PathIterator i = p.getPathIterator(null); !i.isDone(); i.next()) {
      i.currentSegment(xy);
      s += (int) xy[0] + "," + (int) xy[1] + " ";
    }
    return s.trim();
  }

  @Test
  public void defaultCalculatorIsStraightWithoutBendsAndBentOtherwise() {
    DefaultEdgePathCalculator c = new DefaultEdgePathCalculator();
    DropData d = edge(false);
    assertEquals("0,0 100,40", path(c, d, 1));
    d.bendList.add(new Bend());
    // With one bend and alternate routing on, the path goes vertical first.
    assertEquals("0,0 0,30 100,30 100,40", path(c, d, 3));
    c.setUseAlternateRouting(false);
    // With alternate routing off, the same bend gives a path that goes horizontal first.
    assertEquals("0,0 75,0 75,40 100,40", path(c, d, 3));
  }

  @Test
  public void routerAnchorsAboveTheNodeAndRoutesDirectlyForOneBend() {
    EdgePathRouter r = new EdgePathRouter();
    DropData d = edge(true);
    assertEquals("0,0 0,60 100,60 100,40", path(r, d, 3));
    // The router records the point the route passes through in d.anchor.
    assertEquals(new Point2D.Double(50, 60), d.anchor);
    d.bendList.add(new Bend());
    // With exactly one bend the router draws a straight line.
    assertEquals("0,0 100,40", path(r, d, 1));
    d.bendList.add(new Bend());
    assertEquals("0,0 0,60 100,60 100,40", path(r, d, 3));
    assertEquals("0,0 0,20 100,20 100,40", path(r, edge(false), 3));
    d = edge(false);
    d.getSettings().setActive(true);
    // Setting active through getSettings gives the same route as setting the field directly.
    assertEquals("0,0 0,60 100,60 100,40", path(r, d, 3));
  }
}

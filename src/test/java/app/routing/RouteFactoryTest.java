/*
 * Checks that RouteFactory keeps its arguments in the routes it builds, and that RouteHintKey
 * accepts its own hint values and null in RenderingHints.
 */
package app.routing;

import java.awt.RenderingHints;

import org.junit.Test;

import static org.junit.Assert.*;

public class RouteFactoryTest {
  @Test
  public void buildsNodeAndGraphRoutes() {
    RouteFactory f = new RouteFactory();
    EdgeNodes n = new EdgeNodes();
    NodeRoute nr = (NodeRoute) f.createNodeRoute(n);
    assertSame(n, nr.nodes);
    assertSame(n.getEdges(), nr.edges);
    Config c = new Config();
    c.sloppy = true;
    GraphRoute gr = (GraphRoute) f.createGraphRoute(c);
    assertSame(c, gr.source);
    assertTrue(gr.sloppy);
  }

  @Test
  public void routeHintKeyTakesRouteHintsAndNullOnly() {
    Object hint = RouteHintKey.create(new EditSession(), new RouteOptions());
    RenderingHints h = new RenderingHints(RouteHintKey.INSTANCE, hint);
    assertSame(hint, h.get(RouteHintKey.INSTANCE));
    // RenderingHints.put asks the key's isCompatibleValue and throws IllegalArgumentException when
    // it returns false, as it does for the string below.
    h.put(RouteHintKey.INSTANCE, null);
    try {
      h.put(RouteHintKey.INSTANCE, "x");
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }
}

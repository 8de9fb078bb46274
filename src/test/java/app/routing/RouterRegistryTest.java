/*
 * Exercises RouterHost.REGISTRY: default config maps, registering a named map, lookup by name and
 * class, applying a name to a RouterHost once, and unregistering. The second test checks that
 * register rejects incomplete maps with fixed messages and records no name, and that apply rejects
 * an unknown name.
 */
package app.routing;

import B.U.*;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

import static org.junit.Assert.*;

public class RouterRegistryTest {
  @Test
  public void registersLooksUpAppliesAndUnregisters() {
    RouterRegistry r = RouterHost.REGISTRY;
    Map m = r.createDefaultConfigs();
    assertEquals(2, m.size());
    assertTrue(m.get(ss.class) instanceof DefaultBendHandler);
    assertTrue(m.get(y8.class) instanceof EdgePathRouter);
    final int[] attached = {0};
    m.put(Aw.class, (Aw) host -> attached[0]++);
    // names is fetched before register, yet it reflects both the register and the later unregister
    // and refuses add, so it is a live read-only view.
    Set names = r.getNames();
    r.register("plain", m);
    assertEquals(Collections.singleton("plain"), names);
    assertSame(m.get(ss.class), r.lookup("plain", ss.class));
    assertNull(r.lookup("plain", yo.class));
    assertNull(r.lookup("x", ss.class));
    try {
      names.add("x");
      fail();
    } catch (UnsupportedOperationException expected) {
    }

    RouterHost h = new RouterHost();
    r.apply(h, "plain");
    assertEquals(1, attached[0]);
    assertEquals(1, h.revision);
    assertSame(m.get(y8.class), RouterHost.configOf(h).pathCalculator);
    // A second apply of the same name runs no attach hook and leaves revision at 1.
    r.apply(h, "plain");
    assertEquals(1, attached[0]);
    assertEquals(1, h.revision);

    r.unregister("plain");
    assertTrue(names.isEmpty());
  }

  @Test
  public void refusesConfigsWithoutRequiredRolesAndUnknownNames() {
    RouterRegistry r = RouterHost.REGISTRY;
    Map m = new HashMap();
    try {
      r.register("bad", m);
      fail();
    } catch (IllegalArgumentException e) {
      assertEquals("Need PathCalculator instance!", e.getMessage());
    }
    // Once the first required entry is present the message moves on to the next one, so the checks
    // run in a fixed order.
    m.put(y8.class, new DefaultEdgePathCalculator());
    try {
      r.register("bad", m);
      fail();
    } catch (IllegalArgumentException e) {
      assertEquals("Need BendHandler instance!", e.getMessage());
    }
    assertFalse(r.getNames().contains("bad"));
    try {
      r.apply(new RouterHost(), "zz");
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }
}

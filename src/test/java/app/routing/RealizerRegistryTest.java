/*
 * Checks ConfigurableRealizer.REGISTRY. A name maps to aspect instances keyed by interface class:
 * getConfig looks one up, setConfig applies a name to a realizer once, and remove drops the name.
 * The registry is static and shared, so the test removes box at the end.
 */
package app.routing;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.*;

public class RealizerRegistryTest {
  @Test
  public void registersAspectsAndConfiguresRealizersOnce() {
    RealizerRegistry reg = ConfigurableRealizer.REGISTRY;
    final ConfigurableRealizer r = new ConfigurableRealizer();
    final int[] inits = {0};
    // the initializer runs before the realizer is updated
    ConfigInitializer init = realizer -> assertEquals(inits[0]++, realizer.revision);
    ItemHandler handler = config -> { };
    Map m = reg.newMap();
    m.put(ConfigInitializer.class, init);
    m.put(ItemHandler.class, handler);
    reg.register("box", m);
    assertEquals(Collections.singleton("box"), reg.getNames());
    assertSame(handler, reg.getConfig("box", ItemHandler.class));
    assertNull(reg.getConfig("box", SizeConstraints.class));
    assertNull(reg.getConfig("none", ItemHandler.class));

    // Applying the same name again neither reruns the initializer nor bumps revision.
    reg.setConfig(r, "box");
    assertEquals(1, inits[0]);
    assertEquals(1, r.revision);
    reg.setConfig(r, "box");
    assertEquals(1, inits[0]);
    assertEquals(1, r.revision);
    try {
      reg.setConfig(r, "x");
      fail();
    } catch (IllegalArgumentException e) {
      // The message ends with the unknown name in quotes.
      assertTrue(e.getMessage().endsWith("\"x\""));
    }

    reg.remove("box");
    assertTrue(reg.getNames().isEmpty());
  }
}

package app.routing;

/**
 * An object whose routing roles come from a RoutingContext of the shared RouterRegistry. A new
 * host uses the registry's default config.
 */
public class RouterHost {
  /** The registry that hosts are configured from. */
  public static final RouterRegistry REGISTRY = new RouterRegistry(null);

  // Role classes, loaded by RouterRegistry on first use.
  static Class nodeRouterClass, edgeRouterClass, spacerClass, tidierClass, sorterClass,
      pathCalculatorClass, cleanerClass, locatorClass, placerClass, markerClass, bendHandlerClass,
      splitterClass, joinerClass, listenerClass, fitterClass, calculatorClass;

  private RoutingContext config = REGISTRY.getDefaultConfig();
  /** Counts refreshes, so a view can tell that the host must be redrawn. */
  int revision;

  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static RoutingContext configOf(RouterHost host) {
    return host.config;
  }

  static void setConfig(RouterHost host, RoutingContext config) {
    host.config = config;
  }

  /** Takes up the current config. */
  public void refresh() {
    revision++;
  }
}

package app.routing;

/**
 * A node realizer whose aspects come from a named configuration of the shared RealizerRegistry. A
 * new realizer uses the registry's default configuration.
 */
public class ConfigurableRealizer extends Config {
  /** The registry that realizers are configured from. */
  public static final RealizerRegistry REGISTRY = new RealizerRegistry();

  RealizerConfig config = REGISTRY.getDefaultConfig();
  private boolean invalid;
  /** Counts updates after an invalidate, so a view can tell that the realizer must be redrawn. */
  int revision;

  void invalidate() {
    invalid = true;
  }

  void update() {
    if (invalid) {
      invalid = false;
      revision++;
    }
  }
}

package app.routing;

/**
 * Realizer aspect that sets up a realizer when it gets its configuration.
 */
public interface ConfigInitializer {
  void initialize(ConfigurableRealizer realizer);
}

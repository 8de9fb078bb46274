package app.routing;

/**
 * Configuration aspect that handles a {@link Config}.
 */
public interface ItemHandler {
  
  /**
   * Handles the given configuration.
   * @param configuration the configuration to handle.
   */
  void handle( Config configuration);
}

package app.routing;

/**
 * Holds the one ShadowDefaults that node painters reconfigure before each shadow they paint.
 */
final class ShadowRegistry {
  private static final ShadowRegistry INSTANCE = new ShadowRegistry();

  final ShadowDefaults shadowDefaults = new ShadowDefaults();

  static ShadowRegistry getInstance() {
    return INSTANCE;
  }
}

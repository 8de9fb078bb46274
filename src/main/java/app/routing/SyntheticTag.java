package app.routing;

/**
 * Marks the constructor RouterHost uses to create RouterRegistry; never instantiated.
 */
final class SyntheticTag {
  private SyntheticTag() {
  }
}

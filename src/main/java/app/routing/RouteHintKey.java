/*
 * Hint key that accepts only RouteHint values or null.
 */
package app.routing;

import java.awt.RenderingHints;

final class RouteHintKey extends RenderingHints.Key {
  /**
   * RenderingHints.Key rejects a second key of the same class and id, so this shared instance is
   * the one to use.
   */
  public static final RenderingHints.Key INSTANCE = new RouteHintKey();

  protected RouteHintKey() {
    super(1764);
  }

  public boolean isCompatibleValue(Object val) {
    return val instanceof RouteHint || val == null;
  }

  public static Object create(EditSession session, RouteOptions options) {
    return new RouteHint(session, options);
  }
}

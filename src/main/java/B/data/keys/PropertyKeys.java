package B.data.keys;

/**
 * Keys of the data maps a graph carries for routing.
 */
public final class PropertyKeys {
  /** Marks (true) the edges whose copies are stored in the route cache. */
  public static final Object PATH_KEY = "PathKey";
  /** Edge to key; an edge whose target key equals this key is linked to the edge. */
  public static final Object SOURCE_KEY = "SourceKey";
  public static final Object TARGET_KEY = "TargetKey";

  private PropertyKeys() {
  }
}

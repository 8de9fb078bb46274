package app.routing;

import app.util.ObjectMap;

/**
 * Data map that returns the given key itself as value.
 */
class IdentityMap extends ObjectMap
{
  private final MapOwner owner;

  /**
   * Creates a new identity map.
   *
   * @param owner the owner of this map
   */
  IdentityMap(MapOwner owner)
  {
    this.owner = owner;
  }

  /**
   * {@inheritDoc}
   */
  public Object get(Object key)
  {
    // Every lookup returns its key, so null maps to null.
    return key;
  }
}

package app.routing;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * A data structure that maps keys to weakly referenced values.
 * The keys are held weakly as well.
 */
final class WeakValueMap {
  private final WeakHashMap map;

  WeakValueMap(){
    map = new WeakHashMap();
  }

  void put(Object key, Object value){
    // The value is also held weakly, so the map never keeps it alive.
    map.put(key, new WeakReference(value));
  }

  Object get(Object key){
    WeakReference ref = (WeakReference)map.get(key);
    // Once the value has been collected, this returns null, the same as for an absent key.
    return ref == null ? null:ref.get();
  }

  void clear(){
    map.clear();
  }
}

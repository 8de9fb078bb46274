/*
 * Holds an object value and a byte tag, both set at construction.
 */
package app.routing;

final class TaggedValue {
  final Object value;
  final byte tag;

  TaggedValue(Object value, byte tag) {
    this.value = value;
    this.tag = tag;
  }
}

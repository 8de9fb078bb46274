package app.routing;

/**
 * A value that follows an interpolation parameter.
 */
interface Interpolatable {
  /** The value at the current parameter. */
  double getValueAt();
}

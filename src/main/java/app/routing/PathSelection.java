package app.routing;

/**
 * The bends a path is computed with.
 */
public interface PathSelection {
  boolean isEmpty();

  int size();
}

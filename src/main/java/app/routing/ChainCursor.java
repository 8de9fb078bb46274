package app.routing;

/**
 * A cursor over bends that moves both ways.
 */
public interface ChainCursor {
  Object current();

  Bend currentEdge();

  boolean hasCurrent();

  void moveNext();

  void movePrevious();

  void moveToFirst();

  void moveToLast();

  int size();
}

package app.routing;

import B.U.*;

/**
 * A named set of routing objects, one per role; roles not set stay null.
 */
class RoutingContext {
  final String name;
  yo nodeRouter;
  yG edgeRouter;
  Xd spacer;
  Ik tidier;
  X3 sorter;
  y8 pathCalculator;
  qM cleaner;
  LS locator;
  PM placer;
  AS marker;
  ss bendHandler;
  UP splitter;
  B3 joiner;
  Aw listener;
  Ub fitter;
  X5 calculator;

  RoutingContext(String name) {
    this.name = name;
  }
}

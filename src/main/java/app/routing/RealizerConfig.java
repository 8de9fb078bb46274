/*
 * Holds one optional aspect per role under a fixed name; the constructor sets only the name, so
 * every aspect field stays null until a caller assigns it.
 */
package app.routing;

/**
 * A named set of realizer aspects; aspects not set stay null.
 */
class RealizerConfig {
  final String name;
  /**
   * The aspect fields are not final, so a caller can replace one at any time.
   */
  ShapePainter shapePainter;
  PointContainment pointContainment;
  LineIntersection lineIntersection;
  HandlePainter handlePainter;
  HandleHitTester handleHitTester;
  BoundsCalculator boundsCalculator;
  BoundsListener boundsListener;
  LayerPolicy layerPolicy;
  UserDataCopier userDataCopier;
  PortProvider portProvider;
  EditorProvider editorProvider;
  ui.tree.TreeConfigurator treeConfigurator;
  SizeConstraints sizeConstraints;
  ConfigInitializer initializer;
  ItemHandler itemHandler;
  LabelProvider labelProvider;
  TooltipProvider tooltipProvider;

  RealizerConfig(String name) {
    this.name = name;
  }
}

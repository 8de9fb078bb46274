package app.routing;

/**
 * A port placed at ratios of its node's width and height, under a PortLocationModel.
 */
public class ScaledPortLocation implements PortLocationParameter {
  final PortLocationModel model;
  final double ratioX;
  final double ratioY;

  public ScaledPortLocation(PortLocationModel model, double ratioX, double ratioY) {
    this.model = model;
    this.ratioX = ratioX;
    this.ratioY = ratioY;
  }

  /** The model, as the serializer reads it. */
  public LocationModel getModel() {
    return model;
  }
}

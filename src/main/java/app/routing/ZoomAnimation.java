package app.routing;

import java.awt.geom.Point2D;

/**
 * Interpolates exponentially between the current zoom and a target zoom
 * and moves the view center towards the target location during the animation.
 */
class ZoomAnimation implements app.animation.Animation {

  /** Target zoom value */
  private final double targetZoom;

  /** Start zoom value */
  private double currentZoom;
  /** Start viewport center */
  private Point2D startCenter;

  /** Target location of the view center */
  private final app.base.Location targetCenter;
  private final GraphView view;
  private final long duration;
  private final AutoScroller listener;
  /** Natural logarithm of 2 */
  private static final double LOG_2 = Math.log(2.0d);
  /** interpolation factor helpers */
  private double logTargetZoom;
  private double log2TargetZoom;
  private double logCurrentZoom;
  private double log2CurrentZoom;
  private double startValue;
  private double valueRange;
  private boolean sameZoom;

  public ZoomAnimation(GraphView view, double zoom, app.base.Location target,
                       long duration, AutoScroller listener) {
    this.targetZoom = zoom;
    this.targetCenter = target;
    this.view = view;
    this.duration = duration;
    this.listener = listener;

    // Zoom values must be positive, since their logarithms are taken. log2TargetZoom is the base-2
    // logarithm of the target zoom, e.g. 3 for a target of 8.
    this.logTargetZoom = Math.log(zoom);
    this.log2TargetZoom = this.logTargetZoom / LOG_2;
  }

  /**
   * Specifies the preferred duration of this animation.
   */
  public long getDuration() {
    return this.duration;
  }

  /**
   * Captures zoom and center when the animation starts rather than when it is built, so the start
   * values reflect any view change made in between.
   */
  public void init() {
    this.currentZoom = this.view.getZoom();
    this.startCenter = this.view.getCenter();

    this.logCurrentZoom = Math.log(this.currentZoom);
    this.log2CurrentZoom = this.logCurrentZoom / LOG_2;
    this.startValue = interpolate(0.0d);
    this.valueRange = interpolate(1.0d) - this.startValue;
    // Within 1.0E-8 the zooms count as equal; interpolate() divides by the log difference of the
    // two zooms, which would then be zero and make valueRange unusable.
    this.sameZoom = (Math.abs(this.currentZoom - this.targetZoom) < 1.0E-8);
  }

  /**
   * Updates zoom and center of the view for the given progress.
   * @param fraction The progress of the animation parameterized between 0 and
   * 1.
   */
  public void step(double fraction) {
    // At fraction 0 this yields the start zoom and at 1 the target zoom. From 1 to 4, fraction 0.5
    // gives 2 to the power 1, i.e. 2, the geometric mean.
    double alpha = 1.0d - fraction;

    // interpolate zoom exponentially
    this.view.setZoom(Math.pow(2.0d, alpha * this.log2CurrentZoom + fraction * this.log2TargetZoom));

    // interpolate center linearly if zoom is unchanged
    if (this.sameZoom) {
      this.view.setCenter(
          alpha * this.startCenter.getX() + fraction * this.targetCenter.getX(),
          alpha * this.startCenter.getY() + fraction * this.targetCenter.getY());
    } else {
      // interpolate center along the exponential zoom curve
      double k = (interpolate(fraction) - this.startValue) / this.valueRange;
      alpha = 1.0d - k;
      this.view.setCenter(
          alpha * this.startCenter.getX() + k * this.targetCenter.getX(),
          alpha * this.startCenter.getY() + k * this.targetCenter.getY());
    }

    // The listener is optional and is notified after every step, once zoom and center are both
    // set.
    if (this.listener != null) {
      this.listener.update();
    }
  }

  /**
   * Nothing is reset here; the view keeps the values of the last step.
   */
  public void finish() {
  }

  /**
   * Exponential helper term that scales the center movement to the zoom change.
   */
  private double interpolate(double x) {
    return Math.pow(2.0d, (this.log2CurrentZoom - this.log2TargetZoom) * x - this.log2CurrentZoom) /
           (this.logCurrentZoom - this.logTargetZoom);
  }
}

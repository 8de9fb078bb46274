package app.routing;

/**
 * Linear interpolation between a start and an end value.
 */
final class Interpolation implements Interpolatable
{
  private final double start;
  private final double end;
  /**
   * Until setT is called the value is start.
   */
  private double t = 0.0;

  /**
   * Creates a new instance for the given start and end values.
   * @param start the start value of the linear interpolation
   * @param end the end value of the linear interpolation
   */
  public Interpolation(double start, double end)
  {
    this.start = start;
    this.end = end;
  }

  /**
   * Sets a new interpolation parameter.
   * @param t the new parameter between 0 and 1
   */
  public void setT(double t)
  {
    this.t = t;
  }

  /**
   * Interpolates between the start and end values of this instance.
   * @return the linear interpolation of the start and end values of this instance
   * for the most recently set parameter.
   */
  public double getValue()
  {
    // t = 0 gives start and t = 1 gives end; start 10, end 20, t 0.25 gives 12.5. t is not
    // clamped, so values outside 0 to 1 extrapolate.
    return (1 - t) * start + t * end;
  }

  /**
   * {@inheritDoc}
   */
  public double getValueAt()
  {
    return (1 - t) * start + t * end;
  }
}

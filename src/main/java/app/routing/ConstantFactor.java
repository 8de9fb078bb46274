package app.routing;

import app.util.Factor;

/**
 * A simple value holding class that issues no events.
 */
final class ConstantFactor implements Factor {

  /**
   * Sharing these instances is possible because the value can never change.
   */
  public final static ConstantFactor ZERO = new ConstantFactor(0.0);
  public final static ConstantFactor ONE = new ConstantFactor(1.0);

  private final double value;

  /**
   * Creates a new instance with the given constant value.
   * @param value the factor value of this instance
   */
  public ConstantFactor(double value) {
    this.value = value;
  }

  /**
   * This implementation does nothing.
   * @param v simply ignored
   */
  public void setValue(double v) {
  }

  /**
   * {@inheritDoc}
   */
  public double getValue() {
    return value;
  }
}

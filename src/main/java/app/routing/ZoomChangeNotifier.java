package app.routing;

import app.util.Setter;

/**
 * A {@link Setter} that passes values on to a delegate and then
 * notifies the owner's listener, if there is one.
 */
class ZoomChangeNotifier implements Setter
{

  private final ZoomController owner;
  private final Setter delegate;

  ZoomChangeNotifier(ZoomController owner)
  {
    this.owner = owner;
    this.delegate = new ZoomSetter(owner.view);
  }

  /**
   * {@inheritDoc}
   */
  public void setX(double value)
  {
    // The delegate runs first so the listener sees the new value. setX and setY each fire
    // separately, so setting both fires twice.
    delegate.setX(value);
    if (owner.listener != null)
    {
      owner.listener.fire();
    }
  }

  /**
   * {@inheritDoc}
   */
  public void setY(double value)
  {
    delegate.setY(value);
    if (owner.listener != null)
    {
      owner.listener.fire();
    }
  }
}

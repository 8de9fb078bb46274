package app.routing;

import java.awt.event.InputEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 * Adds support for the mouse wheel to a {@link app.routing.GraphView}.
 * Rotating the mouse wheel will scroll the attached view. Holding the
 * {@link #getModifierMask() modifier keys} changes how the view reacts.
 */
public class WheelScrollListener implements MouseWheelListener {

  /**
   * Creates a new listener for mouse wheel events.
   */
  public WheelScrollListener() {
  }

  /**
   * Attaches this listener to the graph view. 
   * @param view the graph view to attach to
   */
  public void attach(GraphView view) {
    // attach and detach must be given the same view's component, or the listener stays registered.
    view.getComponent().addMouseWheelListener(this);
  }

  /**
   * Detaches this listener from the graph view.
   * @param view the view to detach from
   */
  public void detach(GraphView view) {
    view.getComponent().removeMouseWheelListener(this);
  }

  /**
   * Called upon receiving a mouse wheel event from the graph view.
   * Scrolls the view according to the wheel rotation and the pressed modifiers.
   * @param e the mouse wheel event
   */
  public void mouseWheelMoved(MouseWheelEvent e) {
    // A zero amount means no rotation or a scroll type other than unit or block. Either way
    // nothing happens.
    int amount = getWheelAmount(e);
    if (amount == 0) {
      return;
    }
    // Events whose source does not map to a graph view are ignored.
    GraphView view = getWheelTarget(e);
    if (view == null) {
      return;
    }
    // Negative wheel values mean rotation away from the user, which is treated as upwards.
    final boolean upwards = amount < 0;
    final boolean zoom = matchesModifiers(e);
    // Horizontal is passed as true by default and false when reversed.
    final boolean horizontal = !isReversed();
    
    // Other scroll types never reach here, because their amount is 0.
    switch (e.getScrollType()) {
      case MouseWheelEvent.WHEEL_UNIT_SCROLL:
        // Unit scrolling passes scaled units. Block scrolling passes the raw rotation with the
        // block flag set.
        view.scrollView(amount, false, zoom, horizontal, upwards);
        break;
      case MouseWheelEvent.WHEEL_BLOCK_SCROLL:
          view.scrollView(amount, true, zoom,horizontal, upwards);
          break;
    }
  }

  /**
   * Determines whether mouse wheel scrolling is reversed.
   * 
   * @return <code>true</code>, if scrolling is reversed; <code>false</code>
   * for the default behaviour.
   */
  public boolean isReversed() {
    return reversed;
  }

  /**
   * Specifies whether mouse wheel scrolling is reversed.
   * @param reversed whether scrolling is reversed
   * @see #isReversed()
   */
  public void setReversed(boolean reversed) {
    this.reversed = reversed;
  }

  /**
   * Gets the modifier mask that has to be pressed while rotating the mouse wheel
   * to select the alternative scroll behaviour.
   * @return the modifier mask applied to mouse wheel rotation events
   */
  public int getModifierMask() {
    return modifierMask;
  }

  /**
   * Sets the modifier mask that has to be pressed while rotating the mouse wheel
   * to select the alternative scroll behaviour.
   * @param modifier the modifier mask to be applied to mouse wheel rotation events
   */
  public void setModifierMask(int modifier) {
    this.modifierMask = modifier;
  }

  /**
   * Determines whether the given mouse event is triggered using a mouse wheel
   * {@link #getModifierMask() modifier}.
   */
  protected boolean matchesModifiers(MouseWheelEvent e) {
    int modifiers = getModifierMask();
    // Every bit of the mask must be pressed, and extra modifiers do not matter. With mask 1,
    // Shift+Ctrl still matches, and a mask of 0 always matches.
    return (e.getModifiers() & modifiers) == modifiers;
  }  
  /**
   * The modifier mask; defaults to the shift mask.
   */
  private int modifierMask = InputEvent.SHIFT_MASK;

  /** Holds the reversed property. */
  private boolean reversed;

  /**
   * Gets the mouse wheel rotation amount.
   * @param e the (current) mouse event
   * @return the number of units to scroll for unit scrolling, the wheel rotation
   * for block scrolling, <code>0</code> otherwise
   */
  private static int getWheelAmount(MouseWheelEvent e) {
    switch (e.getScrollType()) {
      case MouseWheelEvent.WHEEL_UNIT_SCROLL:
        // This is rotation times scroll amount. For example, rotation -1 with 3 units per notch
        // gives -3.
        return e.getUnitsToScroll(); 
      case MouseWheelEvent.WHEEL_BLOCK_SCROLL:
        return e.getWheelRotation();
    }
    return 0;
  }

  /**
   * Gets the scrollable target for the given mouse wheel event.
   * @param e the (current) mouse event
   * @return a scrollable target for the event or <code>null</code>
   * if the mouse wheel event does not belong to a graph view
   */
  private static GraphView getWheelTarget(MouseWheelEvent e) {
    return GraphView.of(e.getSource());
  }
}

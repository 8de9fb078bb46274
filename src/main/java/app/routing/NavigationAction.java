package app.routing;

import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.Timer;

/**
 * Action that implements the navigation commands in the different directions.
 */
class NavigationAction extends AbstractAction {
  /**
   * Creates a new action
   * @param controller The associated controller.
   * @param direction The associated direction.
   * @param icon An icon for this command.
   */
  public NavigationAction(NavigationController controller,
                          byte direction, Icon icon) {
    this.controller = controller;
    this.direction = direction;
    if (icon != null) {
      putValue(Action.SMALL_ICON, icon);
    }
    // Codes 1, 4 and 8 are up, right and left, and any other value means down. This must match the
    // switch in actionPerformed.
    switch (direction) {
      case 1:
        putValue(Action.SHORT_DESCRIPTION, "Navigate Up");
        break;
      case 4:
        putValue(Action.SHORT_DESCRIPTION, "Navigate Right");
        break;
      case 8:
        putValue(Action.SHORT_DESCRIPTION, "Navigate Left");
        break;
      default:
        putValue(Action.SHORT_DESCRIPTION, "Navigate Down");
        break;
    }
    // While the timer runs, the action repeats every 30 ms after a 300 ms delay. Held for 1 s, it
    // fires at 300, 330, … 990 ms, which is 24 steps.
    timer = new Timer(30, this);
    timer.setRepeats(true);
    timer.setInitialDelay(300);
  }

  /**
   * Scrolls the view in the associated direction by the step size of the controller.
   * @param evt Ignored.
   */
  public void actionPerformed(ActionEvent evt) {
    Point2D position = controller.view.getViewPosition();
    double step = controller.getStepSize();
    double dx = 0;
    double dy = 0;
    switch (direction) {
      case 1:
        dy = -step;
        break;
      case 4:
        dx = step;
        break;
      case 8:
        dx = -step;
        break;
      default:
        dy = step;
        break;
    }
    // Dividing by the zoom keeps the step constant on screen. A step of 20 at zoom 2 moves 10
    // world units.
    if (NavigationController.isZoomed(controller)) {
      dx /= controller.view.getZoom();
      dy /= controller.view.getZoom();
    }
    controller.view.scrollTo(position.getX() + dx,
        position.getY() + dy);
    controller.view.updateView();
  }

  /**
   * Returns the associated direction.
   */
  public byte getDirection() {
    return direction;
  }

  /**
   * Returns the repeating timer of this action.
   */
  public Timer getTimer() {
    return timer;
  }

  private final Timer timer;
  private final byte direction;
  private final NavigationController controller;
}

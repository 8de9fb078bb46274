package app.routing;

import javax.swing.JToggleButton;

/**
 * A toggle's state, active while selected; it tells its change listeners of each change.
 */
public class StateModel extends JToggleButton.ToggleButtonModel {
    public boolean isActive() {
        return isSelected();
    }
}

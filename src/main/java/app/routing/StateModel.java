package app.routing;

import javax.swing.DefaultButtonModel;

/**
 * A toggle's state, active while selected; it tells its change listeners of each change.
 */
public class StateModel extends DefaultButtonModel {
    public boolean isActive() {
        return isSelected();
    }
}

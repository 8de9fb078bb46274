package app.routing;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Hands control back to the popup mode's parent when the menu closes: at once, or on the release
 * while the button is still down.
 */
class PopupListener implements PopupMenuListener, Runnable {
    private final PopupMode mode;

    PopupListener(PopupMode mode) {
        this.mode = mode;
    }

    public void run() {
        mode.reactivateParent();
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        PopupMode.setCloseAction(mode, null);
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        if (PopupMode.isPressed(mode)) {
            PopupMode.setCloseAction(mode, this);
        } else {
            run();
        }
    }

    public void popupMenuCanceled(PopupMenuEvent e) {
    }
}

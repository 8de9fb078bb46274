/*
 * Ends the controller's drag with true on every mouse release and ignores mouse entry.
 */
package app.routing;

import java.awt.event.MouseEvent;

class ReleaseMouseListener extends EditorObject {
    private final DragController dragController;

    ReleaseMouseListener(DragController controller, ModeParent parent) {
        super(parent);
        this.dragController = controller;
    }

    public void mouseReleased(MouseEvent e) {
        dragController.endDrag(true);
    }

    public void mouseEntered(MouseEvent e) {
    }
}

/*
 * Routes drag-and-drop events for a drop target to a listener chosen by data flavor, and keeps
 * that listener as the controller's active listener. On drag enter, if no listener is active, this
 * delegate claims the drag. It then picks the preferred flavor's listener, then the alternate
 * flavor's, then the first listener registered for a flavor the event offers. Later events go to
 * the active listener. Without one, drags are rejected and drops complete as failed. A drop clears
 * the active listener. An exit clears it only if this delegate claimed the drag.
 */
package app.routing;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.util.HashMap;
import java.util.Map;

final class DropDelegate implements DropTargetListener {
  /**
   * True when this delegate set the active listener at drag enter, so that only it clears the
   * listener on exit.
   */
  private boolean ownsDrag;

  /**
   * Maps each DataFlavor to the one DropTargetListener that handles it.
   */
  private final Map listenersByFlavor;
  private final DropController controller;

  DropDelegate(DropController controller) {
    this.controller = controller;
    this.listenersByFlavor = new HashMap();
  }

  /**
   * A null listener removes the flavor's entry, and a new listener for the same flavor replaces
   * the old one.
   */
  public void register(DataFlavor flavor, DropTargetListener dtl) {
    if (dtl != null) {
      this.listenersByFlavor.put(flavor, dtl);
    } else {
      this.listenersByFlavor.remove(flavor);
    }
  }

  public void clearListeners() {
    this.listenersByFlavor.clear();
  }

  public void dragEnter(DropTargetDragEvent event) {
    // If a listener is already active, this delegate does not claim the drag and only forwards
    // events to it.
    this.ownsDrag = DropController.activeListener(this.controller) == null;
    if (this.ownsDrag) {
      DropController.setActiveListener(this.controller, findListener(event));
    }

    if (DropController.activeListener(this.controller) != null) {
      DropController.activeListener(this.controller).dragEnter(event);
    } else {
      event.rejectDrag();
    }
  }

  public void dragExit(DropTargetEvent event) {
    if (DropController.activeListener(this.controller) != null) {
      DropController.activeListener(this.controller).dragExit(event);
    }

    if (this.ownsDrag) {
      this.ownsDrag = false;
      DropController.setActiveListener(this.controller, null);
    }
  }

  public void dragOver(DropTargetDragEvent event) {
    if (DropController.activeListener(this.controller) != null) {
      DropController.activeListener(this.controller).dragOver(event);
    }
  }

  public void drop(DropTargetDropEvent event) {
    if (DropController.activeListener(this.controller) != null) {
      DropController.activeListener(this.controller).drop(event);
      DropController.setActiveListener(this.controller, null);
    } else {
      event.dropComplete(false);
    }
  }

  public void dropActionChanged(DropTargetDragEvent event) {
    if (DropController.activeListener(this.controller) != null) {
      DropController.activeListener(this.controller).dropActionChanged(event);
    } else {
      event.rejectDrag();
    }
  }

  /**
   * Returns null when no registered flavor fits, and dragEnter then rejects the drag.
   */
  private DropTargetListener findListener(DropTargetDragEvent event) {
    if (DropController.preferredFlavorFilter(this.controller).accepts( event)) {
      DropTargetListener ret = listenerFor(DropController.preferredFlavor());
      if (ret != null) {
        return ret;
      }
    }
    if (DropController.alternateFlavorFilter( this.controller).accepts( event)) {
      DropTargetListener ret = listenerFor(DropController.alternateFlavor());
      if (ret != null) {
        return ret;
      }
    }

    DataFlavor[] flavors = event.getCurrentDataFlavors();
    for (int i = 0; i < flavors.length; ++i) {
      DropTargetListener ret = listenerFor(flavors[i]);
      if (ret != null) {
        return ret;
      }
    }
    return null;
  }

  private DropTargetListener listenerFor(DataFlavor flavor) {
    return (DropTargetListener) this.listenersByFlavor.get(flavor);
  }
}

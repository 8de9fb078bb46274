package app.routing;

import app.graph.Edge;

import java.awt.GraphicsEnvironment;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetListener;
import java.util.ArrayList;

/**
 * Drag and drop onto views. A drag of graph data (DropData) highlights the node under the pointer;
 * a drop adds a node framed like the data's start node, centred at the drop point. Other flavours
 * go to the listeners registered for them.
 */
public class DropController {
    private static final DataFlavor PREFERRED = new DataFlavor(DropData.class, "Graph data");
    private final DropHandler handler = new DropHandler();
    private final FlavorFilter preferredFilter = new FlavorFilter(PREFERRED);
    private final FlavorFilter alternateFilter = new FlavorFilter(DataFlavor.stringFlavor);
    private DropTargetListener activeListener;
    private boolean enabled = true;
    private final ArrayList delegates = new ArrayList();

    /**
     * Takes drops on the view's component and returns the listener that gets them, a DropDelegate
     * with the view's GraphDropListener registered for graph data.
     */
    public DropTargetListener attach(GraphView view) {
        DropDelegate delegate = new DropDelegate(this);
        delegates.add(delegate);
        delegate.register(PREFERRED, new GraphDropListener(this, view));
        // Without a display there is no drag and drop, and no drop target can be made.
        if (!GraphicsEnvironment.isHeadless()) {
            new DropTarget(view.getComponent(), delegate);
        }
        return delegate;
    }

    /** Drags of this flavour onto the views attached so far go to listener; null stops that. */
    public void register(DataFlavor flavor, DropTargetListener listener) {
        for (int i = 0; i < delegates.size(); i++) {
            ((DropDelegate) delegates.get(i)).register(flavor, listener);
        }
    }

    /** While disabled, drags show no feedback; drops are still handled. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    boolean isEnabled() {
        return enabled;
    }

    /** The view's mode, which may start edges, or null. */
    HitResult findHit(GraphView view) {
        if (view.getMode() == null) {
            return null;
        }
        HitResult hit = new HitResult();
        hit.items.add(view.getMode());
        return hit;
    }

    /** False for data without a start node. */
    boolean acceptDrop(GraphView view, DropData data, double x, double y) {
        if (data == null || data.getConfig() == null) {
            return false;
        }
        Config template = data.getConfig();
        Edge node = new Edge(String.valueOf(template.getNode()));
        view.getGraph().add(node);
        view.getGraph().flagsOf(node).setFrame(x - template.getWidth() / 2,
                y - template.getHeight() / 2, template.getWidth(), template.getHeight());
        return true;
    }

    void finish(GraphView view) {
        view.updateView();
    }

    static HitInfo hitAt(GraphView view, double x, double y) {
        return new HitInfo(view.pick(x, y, 1, false).getNode());
    }

    static DropHandler dropHandler(DropController controller) {
        return controller.handler;
    }

    /** The listener that a delegate chose for the drag in progress, or null. */
    static DropTargetListener activeListener(DropController controller) {
        return controller.activeListener;
    }

    static void setActiveListener(DropController controller, DropTargetListener listener) {
        controller.activeListener = listener;
    }

    static FlavorFilter preferredFlavorFilter(DropController controller) {
        return controller.preferredFilter;
    }

    static FlavorFilter alternateFlavorFilter(DropController controller) {
        return controller.alternateFilter;
    }

    /** Graph data, a DropData. */
    static DataFlavor preferredFlavor() {
        return PREFERRED;
    }

    /** Text. */
    static DataFlavor alternateFlavor() {
        return DataFlavor.stringFlavor;
    }

    /** Takes graph data. */
    static class DropHandler {
        boolean acceptsDrag(DropTargetDragEvent e) {
            return e.isDataFlavorSupported(PREFERRED);
        }

        boolean acceptsDrop(DropTargetDropEvent e) {
            return e.isDataFlavorSupported(PREFERRED);
        }

        /** The dropped DropData, or null if it cannot be had. */
        Object getDropData(DropTargetDropEvent e) {
            try {
                return e.getTransferable().getTransferData(PREFERRED);
            } catch (Exception ex) {
                return null;
            }
        }
    }

    /** Whether a drag offers a flavour. */
    static class FlavorFilter {
        private final DataFlavor flavor;

        FlavorFilter(DataFlavor flavor) {
            this.flavor = flavor;
        }

        boolean accepts(DropTargetDragEvent e) {
            return e.isDataFlavorSupported(flavor);
        }
    }
}

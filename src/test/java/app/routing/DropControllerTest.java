/*
 * Tests drop handling on a view. The DropDelegate returned by DropController.attach highlights the
 * node under a drag with an Overlay layer and turns a drop of the preferred flavor into a new node
 * at the world point. Flavors that no listener takes are rejected. The events are built without a
 * display: anonymous subclasses record rejectDrag and dropComplete calls in log. Each test then
 * compares that log with the expected order of outcomes.
 */
package app.routing;

import static org.junit.Assert.*;

import app.graph.NodeCollection;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetContext;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.geom.Rectangle2D;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPanel;

import org.junit.Test;

import sun.misc.Unsafe;

public class DropControllerTest {
    /**
     * The same value is used as both the drop action and the source actions of every event built
     * here.
     */
    private static final int COPY = DnDConstants.ACTION_COPY;
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh fixture and an
     * empty log.
     */
    private final SmallGraph g = new SmallGraph();
    /**
     * Collects "rejected" and "complete <success>" entries in call order.
     */
    private final List log = new ArrayList();

    /** Drag events need a drop target context; without a display it is made this way. */
    static class Target extends DropTarget {
        /**
         * A DropTargetEvent takes its source from this method and rejects a null source, so a
         * component has to be returned even though no constructor ran.
         */
        public Component getComponent() {
            return new JPanel();
        }

        /**
         * allocateInstance makes a Target without running the DropTarget constructor, which throws
         * HeadlessException when there is no display.
         */
        static DropTargetContext context() throws Exception {
            Field f = Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            return ((Target) ((Unsafe) f.get(null)).allocateInstance(Target.class))
                    .createDropTargetContext();
        }
    }

    /**
     * Builds a drag at pixel (x, y) that offers only the given flavor; rejectDrag records the
     * rejection instead of reaching a native peer.
     */
    private DropTargetDragEvent drag(int x, int y, final DataFlavor flavor) throws Exception {
        return new DropTargetDragEvent(Target.context(), new Point(x, y), COPY, COPY) {
            public DataFlavor[] getCurrentDataFlavors() {
                return new DataFlavor[] {flavor};
            }

            public boolean isDataFlavorSupported(DataFlavor f) {
                return f.equals(flavor);
            }

            public void rejectDrag() {
                log.add("rejected");
            }
        };
    }

    /**
     * Builds a drop whose transferable offers only the given flavor and hands back data;
     * dropComplete records whether the drop succeeded.
     */
    private DropTargetDropEvent drop(int x, int y, final DataFlavor flavor, final Object data)
            throws Exception {
        return new DropTargetDropEvent(Target.context(), new Point(x, y), COPY, COPY) {
            public boolean isDataFlavorSupported(DataFlavor f) {
                return f.equals(flavor);
            }

            public Transferable getTransferable() {
                return new Transferable() {
                    public DataFlavor[] getTransferDataFlavors() {
                        return new DataFlavor[] {flavor};
                    }

                    public boolean isDataFlavorSupported(DataFlavor f) {
                        return f.equals(flavor);
                    }

                    // The flavor asked for is not checked; the same data comes back for any
                    // flavor.
                    public Object getTransferData(DataFlavor f) {
                        return data;
                    }
                };
            }

            public void dropComplete(boolean success) {
                log.add("complete " + success);
            }
        };
    }

    @Test
    public void dragHighlightsAndDropAddsANodeAtTheWorldPoint() throws Exception {
        g.view.setZoom(2);
        g.view.setViewCenter(100, 100); // pixel (200, 150) is (100, 100)
        DropController c = new DropController();
        DropDelegate d = (DropDelegate) c.attach(g.view);
        DataFlavor graphData = DropController.preferredFlavor();
        d.dragEnter(drag(80, 30, graphData)); // (40, 40), on a
        // Entering over a node adds exactly one overlay layer.
        assertEquals(1, g.view.getLayers().size());
        assertEquals(new Rectangle(18, 18, 44, 44),
                ((Overlay) g.view.getLayers().iterator().next()).getBounds());
        d.dragOver(drag(300, 150, graphData)); // (150, 100), on no node
        // Over empty space the overlay stays but loses its bounds.
        assertNull(((Overlay) g.view.getLayers().iterator().next()).getBounds());
        // The payload is the edge's nodes, so the drop creates a node.
        d.drop(drop(300, 250, graphData, g.graph.edgeNodes(g.edge))); // (150, 150), like a
        NodeCollection nodes = g.graph.children();
        // The node just created is the last child, so the cursor is moved to the end to reach it.
        nodes.moveToLast();
        // The box is centred on the drop point: 150 − 40 / 2 = 130 on both axes.
        assertEquals(new Rectangle2D.Double(130, 130, 40, 40),
                g.graph.flagsOf(nodes.node()).getBoundingBox());
        // A finished drop removes the overlay layer.
        assertTrue(g.view.getLayers().isEmpty());
        d.dragEnter(drag(300, 250, graphData));
        d.drop(drop(300, 250, graphData, new DropData())); // no start node
        // A string drag on a plain GraphDropListener finds no handler and is rejected.
        new GraphDropListener(c, g.view).dragEnter(drag(0, 0, DataFlavor.stringFlavor));
        assertEquals(Arrays.asList("complete true", "complete false", "rejected"), log);
    }

    @Test
    public void delegateRoutesByFlavourAndRejectsWhatNoListenerTakes() throws Exception {
        DropController c = new DropController();
        DropDelegate d = (DropDelegate) c.attach(g.view);
        // Before any registration the string flavor has no listener, so the drag is rejected and
        // the drop completes with false.
        d.dragEnter(drag(0, 0, DataFlavor.stringFlavor));
        d.drop(drop(0, 0, DataFlavor.stringFlavor, "x"));
        // Once a listener is registered, events of its flavor are routed to it. This adapter calls
        // neither rejectDrag nor dropComplete, so it adds only its own entries.
        c.register(DataFlavor.stringFlavor, new DropTargetAdapter() {
            public void dragEnter(DropTargetDragEvent e) {
                log.add("text enter");
            }

            public void drop(DropTargetDropEvent e) {
                log.add("text drop");
            }
        });
        d.dragEnter(drag(0, 0, DataFlavor.stringFlavor));
        d.drop(drop(0, 0, DataFlavor.stringFlavor, "x"));
        assertEquals(Arrays.asList("rejected", "complete false", "text enter", "text drop"), log);
    }
}

/*
 * Exercises ItemSetFactory operations through its three adapters, UndoRedoHelper together with the
 * actions of UndoSupport, the value classes ConstantFactor and Interpolation, and zoom change
 * notification through ZoomChangeNotifier and ZoomListener.
 */
package app.routing;

import static org.junit.Assert.*;

import app.graph.Command;
import app.graph.Edge;
import app.graph.GraphEdge;
import app.graph.Node;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class EditingTest {
  @Test
  public void operationsCarryItemsToSinks() {
    Node g = new Node();
    Edge a = GraphCopyTest.node(g, "a"), b = GraphCopyTest.node(g, "b");
    GraphEdge e = g.createEdge(a, b);
    List items = Arrays.asList(e, a);
    List existing = new ArrayList(Arrays.asList(a, e));
    // The byte selects the operation; the assertions below record what codes 2, 1 and 0 do with
    // the items e and a.
    ItemSetFactory.runOperation(null, items, (byte) 2, 0, true, ItemSetFactory.createAdapter(existing));
    // Of [a, e], only the node a is taken out; the edge e stays.
    assertEquals(Arrays.asList(e), existing);

    List edges = new ArrayList(), selected = new ArrayList();
    ItemSetFactory.runOperation(null, items, (byte) 2, 0, false, ItemSetFactory.createIndexedAdapter(edges, selected, 1));
    assertEquals(Arrays.asList(), edges);
    ItemSetFactory.runOperation(null, items, (byte) 1, 0, false, ItemSetFactory.createIndexedAdapter(edges, selected, 1));
    // Operation 1 puts only the edge e into the selected list.
    assertEquals(Arrays.asList(e), selected);

    List removed = new ArrayList();
    ItemSetFactory.runOperation(null, items, (byte) 0, 0, false, ItemSetFactory.createPairAdapter(edges, removed));
    // Operation 0 with the pair adapter puts only the node a into the removed list.
    assertEquals(Arrays.asList(a), removed);
  }

  @Test
  public void undoAndRedoMoveEditsAcross() {
    final StringBuilder log = new StringBuilder();
    Command c1 = new Command(() -> log.append("u1 "), () -> log.append("r1 "));
    Command c2 = new Command(() -> log.append("u2 "), () -> log.append("r2 "));
    UndoRedoHelper h = new UndoRedoHelper();
    assertEquals(40, h.getUndoLimit());
    h.addUndoable(c1);
    h.addUndoable(c2);
    h.undo();
    assertTrue(h.hasRedo());
    h.redo();
    assertFalse(h.hasRedo());
    h.setUndoLimit(1);
    assertSame(c2, h.getCurrentEdit());
    h.undo();
    h.undo();
    assertFalse(h.hasUndo());
    // The log shows undo c2, redo c2, then one more undo of c2. After the limit drops to 1, the
    // second undo finds nothing left.
    assertEquals("u2 r2 u2 ", log.toString());
    // Removing c2 returns true and also clears the redo entry it held.
    assertTrue(h.removeUndoable(c2));
    assertFalse(h.hasRedo());

    UndoSupport s = new UndoSupport();
    s.helper.addUndoable(c1);
    s.helper.undo();
    // The action state is not refreshed by the helper itself; it changes only when updateActions
    // runs.
    assertFalse(s.redoAction.isEnabled());
    UndoSupport.updateActions(s);
    assertTrue(s.redoAction.isEnabled());
    s.redoAction.actionPerformed(null);
    assertFalse(s.redoAction.isEnabled());
    // The redo action ran c1's redo ("r1") and then disabled itself because nothing is left to
    // redo.
    assertEquals("u2 r2 u2 u1 r1 ", log.toString());
  }

  @Test
  public void valuesZoomAndListeners() {
    ConstantFactor f = new ConstantFactor(2.5);
    f.setValue(7);
    // A ConstantFactor ignores setValue.
    assertEquals(2.5, f.getValue(), 0);
    assertEquals(1, ConstantFactor.ONE.getValue(), 0);
    Interpolation i = new Interpolation(10, 20);
    assertEquals(10, i.getValue(), 0);
    i.setT(0.25);
    // Interpolation at t = 0.25: 10 + 0.25 × (20 − 10) = 12.5.
    assertEquals(12.5, i.getValueAt(), 0);
    i.setT(2);
    // t is not clamped: at t = 2 the value is 10 + 2 × 10 = 30.
    assertEquals(30, i.getValue(), 0);

    GraphView view = new GraphView();
    ZoomController owner = new ZoomController(view);
    ZoomChangeNotifier zoom = new ZoomChangeNotifier(owner);
    zoom.setX(2);
    assertEquals(2, view.getZoom(), 0);
    final List seen = new ArrayList();
    owner.listener = new ZoomListener(view);
    owner.listener.listeners.add((PropertyChangeListener) e -> seen.add("1:" + e.getNewValue()));
    owner.listener.listeners.add((PropertyChangeListener) e -> seen.add("2:" + e.getNewValue()));
    zoom.setX(3);
    zoom.setY(4);
    // Each change reaches both listeners in the order they were added, carrying the new value as a
    // double.
    assertEquals(Arrays.asList("1:3.0", "2:3.0", "1:4.0", "2:4.0"), seen);
  }
}

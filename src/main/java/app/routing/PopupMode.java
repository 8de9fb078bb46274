/*
 * Abstract editor mode that opens a context menu on a popup trigger or right press. The press
 * point is converted to model coordinates, hit-tested and classified into a HIT_ kind, and the
 * matching getter supplies the menu. Classification follows a fixed precedence and also looks at
 * the session's current selection, and applyHit can change that selection before the menu appears.
 * Every default getter returns an empty menu, which showContextMenu treats like no menu by
 * reactivating the parent mode. Releasing the mouse reactivates the parent once a close action has
 * been set through the static helpers, which, with isPressed, expose private state to the package.
 */
package app.routing;

import app.graph.Edge;
import app.graph.EdgeCollection2;
import app.graph.GraphEdge;
import app.graph.NodeCollection;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

public abstract class PopupMode extends Mode {
	private Runnable closeAction;
	/**
	 * Selects the node rule in isNodeHit: true tolerates one node that is already selected, false
	 * requires that none are selected.
	 */
	private boolean singleSelect;
	/**
	 * True between mousePressed and mouseReleased; read through isPressed.
	 */
	private boolean pressed;
	public static final int HIT_NODE = 0;
	public static final int HIT_BEND = 1;
	public static final int HIT_EDGE_LABEL = 2;
	public static final int HIT_EDGE = 3;
	public static final int HIT_NODE_LABEL = 4;
	public static final int HIT_PAPER = 5;
	public static final int HIT_SELECTION = 6;
	public static final int HIT_NONE = 7;
	public static final int HIT_NODE_PORT = 8;
	/**
	 * When true, showContextMenu moves the selection to the hit item before the menu is shown.
	 */
	private boolean selectOnPress;

	public PopupMode() {
		this.selectOnPress = true;
		this.singleSelect = true;
	}

	public PopupMode(ModeParent parent) {
		super(parent);
		this.selectOnPress = true;
		this.singleSelect = true;
	}

	/**
	 * Any press marks the mode as pressed, but only a popup trigger or right button opens a menu;
	 * that event is kept in pressEvent.
	 */
	public void mousePressed(MouseEvent e) {
		pressed = true;
		if (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e)) {
			this.pressEvent = e;
			double mx = this.modelX(e.getX());
			double my = this.modelY(e.getY());
			this.showContextMenu(mx, my);
		}
	}

	public void reactivateParent() {
		super.reactivateParent();
	}

	public void mouseReleased(MouseEvent e) {
		pressed = false;
		// The parent is reactivated on release only after a close action has been set.
		if (closeAction != null) {
			this.reactivateParent();
		}
	}

	/**
	 * Precedence: node, bend, edge label, edge, port, node label, then paper when the selection is
	 * empty and selection otherwise. Example: with single select and two nodes already selected,
	 * right-clicking a node fails the node test; if nothing else was hit, the non-empty selection
	 * yields HIT_SELECTION, so the selection menu opens and the selection is kept.
	 */
	protected int hitKind(DropHit hit, double mx, double my) {
		int kind;
		if (this.isNodeHit(hit, mx, my)) {
			kind = HIT_NODE;
		} else if (this.isBendHit(hit, mx, my)) {
			kind = HIT_BEND;
		} else if (this.isEdgeLabelHit(hit, mx, my)) {
			kind = HIT_EDGE_LABEL;
		} else if (this.isEdgeHit(hit, mx, my)) {
			kind = HIT_EDGE;
		} else if (this.isPortHit(hit, mx, my)) {
			kind = HIT_NODE_PORT;
		} else if (this.isNodeLabelHit(hit, mx, my)) {
			kind = HIT_NODE_LABEL;
		} else if (this.isPaperHit(hit, mx, my)) {
			kind = HIT_PAPER;
		} else if (this.isSelectionHit(hit, mx, my)) {
			kind = HIT_SELECTION;
		} else {
			kind = HIT_NONE;
		}
		return kind;
	}

	/**
	 * Each item kind first clears the selection, so the menu acts on the hit item alone; HIT_PAPER
	 * only clears, HIT_SELECTION keeps the selection, and HIT_NONE matches no case and changes
	 * nothing.
	 */
	protected void applyHit(DropHit hit, double mx, double my, int kind) {
		Disposable session = this.getSession();
		switch (kind) {
		case HIT_NODE:
			this.clearSelection(session);
			this.setNodeSelected(session, hit.getNode(), true);
			break;
		case HIT_BEND:
			this.clearSelection(session);
			this.setBendSelected(session, hit.getBend(), true);
			break;
		case HIT_EDGE_LABEL:
			this.clearSelection(session);
			this.setLabelSelected(session, hit.getEdgeLabel(), true);
			break;
		case HIT_EDGE:
			this.clearSelection(session);
			this.setEdgeSelected(session, hit.getEdge(), true);
			break;
		case HIT_NODE_LABEL:
			this.clearSelection(session);
			this.setLabelSelected(session, hit.getNodeLabel(), true);
			break;
		case HIT_PAPER:
			this.clearSelection(session);
			break;
		case HIT_SELECTION:
			break;
		case HIT_NODE_PORT:
			this.clearSelection(session);
			this.setPortSelected(session, hit.getPort(), true);
			break;
		}
	}

	protected boolean selectionEmpty(Disposable disposable) {
		return disposable.isEmpty();
	}

	protected void clearSelection(Disposable session) {
		session.clear();
	}

	/**
	 * Ports, like bends below, are flagged on the object itself, and the session argument is not
	 * used.
	 */
	protected void setPortSelected(Disposable session, NodePort port, boolean selected) {
		port.setSelected(selected);
	}

	protected void setNodeSelected(Disposable session, Edge node, boolean selected) {
		session.setSelected(node, selected);
	}

	protected void setLabelSelected(Disposable session, Label label, boolean selected) {
		session.setSelected(label, selected);
	}

	protected void setEdgeSelected(Disposable session, GraphEdge e, boolean selected) {
		session.setSelected(e, selected);
	}

	protected void setBendSelected(Disposable session, Bend b, boolean selected) {
		b.setSelected(selected);
	}

	/**
	 * The selection is applied before session.flush, and both happen before the popup is shown, so
	 * the menu opens on the updated selection.
	 */
	protected void showContextMenu(final double mx, final double my) {
		final Disposable session = this.getSession();
		final PopupListener popupListener = new PopupListener(this);
		DropHit hit = this.hitTest(mx, my);
		int kind = this.hitKind(hit, mx, my);
		JPopupMenu popup = this.getPopup(hit, mx, my, kind);
		// A missing or empty menu reactivates the parent and ends here unless NodeEdges.stop is
		// set.
		if (popup == null || popup.getComponentCount() == 0) {
			this.reactivateParent();
			if (!NodeEdges.stop) {
				return;
			}
		}
		popup.addPopupMenuListener(popupListener);
		if (this.selectOnPress) {
			this.applyHit(hit, mx, my, kind);
		}
		session.flush();
		this.showPopup(popup, mx, my);
	}

	/**
	 * HIT_NONE and any unknown kind give null, which showContextMenu handles like an empty menu.
	 */
	protected JPopupMenu getPopup(DropHit hit, double mx, double my, int kind) {
		JPopupMenu result;
		switch (kind) {
		case HIT_NODE_PORT:
			result = this.getNodePortPopup(hit.getPort());
			break;
		case HIT_BEND:
			result = this.getBendPopup(hit.getBend());
			break;
		case HIT_EDGE_LABEL:
			result = this.getEdgeLabelPopup(hit.getEdgeLabel());
			break;
		case HIT_EDGE:
			result = this.getEdgePopup(hit.getEdge());
			break;
		case HIT_NODE_LABEL:
			result = this.getNodeLabelPopup(hit.getNodeLabel());
			break;
		case HIT_PAPER:
			result = this.getPaperPopup(mx, my);
			break;
		case HIT_SELECTION:
			result = this.getSelectionPopup(mx, my);
			break;
		case HIT_NODE:
			result = this.getNodePopup(hit.getNode());
			break;
		case HIT_NONE:
		default:
			result = null;
			break;

		}
		return result;

	}

	/**
	 * mx and my are in model units, as produced by modelX and modelY in mousePressed.
	 */
	protected void showPopup(JPopupMenu popup, final double mx, final double my) {
		this.view.showPopup(popup, mx, my);
	}

	/**
	 * Each default menu is empty, so no menu appears until an override adds items.
	 */
	public JPopupMenu getNodePopup(Edge node) {
		return new JPopupMenu();
	}

	public JPopupMenu getBendPopup(Bend bend) {
		return new JPopupMenu();
	}

	public JPopupMenu getEdgePopup(GraphEdge edge) {
		return new JPopupMenu();
	}

	public JPopupMenu getPaperPopup(double mx, double my) {
		return new JPopupMenu();
	}

	public JPopupMenu getSelectionPopup(double mx, double my) {
		return new JPopupMenu();
	}

	public JPopupMenu getEdgeLabelPopup(EdgeLabel el) {
		return new JPopupMenu();
	}

	public JPopupMenu getNodePortPopup(NodePort nodePort) {
		return new JPopupMenu();
	}

	public JPopupMenu getNodeLabelPopup(NodeLabel nl) {
		return new JPopupMenu();
	}

	public void setSelectOnPress(boolean selectOnPress) {
		this.selectOnPress = selectOnPress;
	}

	public boolean isSelectOnPress() {
		return this.selectOnPress;
	}

	/**
	 * Counts the session's selected nodes. With single select, one node already selected still
	 * passes and two do not; without it, any selected node makes this false.
	 */
	private boolean isNodeHit(DropHit hit, double mx, double my) {
		boolean result;
		NodeCollection nodes = this.getSession().getNodes();
		Edge node = hit.getNode();
		if (this.isSingleSelect()) {
			result = node != null && nodes.size() <= 1;
		} else {
			result = node != null && nodes.size() == 0;
		}
		return result;

	}

	/**
	 * Allows at most one selected edge, whatever singleSelect is.
	 */
	private boolean isEdgeHit(DropHit hit, double mx, double my) {
		boolean result;
		EdgeCollection2 edges = this.getSession().getEdges();
		result = hit.getEdge() != null && edges.size() <= 1;
		return result;

	}

	private boolean isBendHit(DropHit hit, double mx, double my) {
		return hit.getBend() != null;
	}

	private boolean isPortHit(DropHit hit, double mx, double my) {
		return hit.getPort() != null;
	}

	private boolean isNodeLabelHit(DropHit hit, double mx, double my) {
		return hit.getNodeLabel() != null;
	}

	private boolean isEdgeLabelHit(DropHit hit, double mx, double my) {
		return hit.getEdgeLabel() != null;
	}

	/**
	 * The paper and selection tests ignore the hit and depend only on whether the session
	 * selection is empty.
	 */
	private boolean isPaperHit(DropHit hit, double mx, double my) {
		return this.selectionEmpty(this.getSession());
	}

	private boolean isSelectionHit(DropHit hit, double mx, double my) {
		return !this.selectionEmpty(this.getSession());
	}

	public void setSingleSelect(boolean selectOnlyOneNode) {
		this.singleSelect = selectOnlyOneNode;
	}

	public boolean isSingleSelect() {
		return this.singleSelect;
	}

	/**
	 * Returns the value just assigned; once it is non-null, mouseReleased reactivates the parent.
	 */
	static Runnable setCloseAction(PopupMode popupMode, Runnable r) {
		return popupMode.closeAction = r;
	}

	static Runnable getCloseAction(PopupMode popupMode) {
		return popupMode.closeAction;
	}

	static boolean isPressed(PopupMode popupMode) {
		return popupMode.pressed;
	}
}

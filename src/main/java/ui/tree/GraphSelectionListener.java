/*
 * Callback told that a graph edge was selected or deselected, with a parent and a child Edge.
 */
package ui.tree;

import app.graph.Edge;
import app.graph.GraphEdge;

public abstract interface GraphSelectionListener
{
	public abstract void onGraphSelectionEvent(GraphEdge graphEdge,
		boolean selected, Edge parent, Edge child);
}

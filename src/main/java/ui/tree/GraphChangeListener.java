/*
 * Listener for GraphEvent notifications; TreeChangeNotifier implements it to drive tree-model
 * updates.
 */
package ui.tree;

import java.util.EventListener;

public abstract interface GraphChangeListener extends EventListener
{
	public abstract void onGraphEvent(GraphEvent e);
}

/*
 * Holds a tree event with its kind until fire sends it to each listener of the list it is given; a
 * null list sends nothing.
 */
package ui.tree;

import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * A queued tree event. Kinds: 0 removed, 1 inserted, 2 changed.
 */
class PendingEvent
{
	final TreeModelEvent event;
	private final byte kind;

	PendingEvent(TreeModelEvent e, byte k)
	{
		event = e;
		kind = k;
	}

	void fire(List listeners)
	{
		if (listeners == null)
		{
			return;
		}
		// Works on an array copy, so a listener may add or remove listeners during the call.
		Object[] l = listeners.toArray();
		for (int i = 0; i < l.length; i++)
		{
			TreeModelListener t = (TreeModelListener)l[i];
			if (kind == 0)
			{
				t.treeNodesRemoved(event);
			}
			else if (kind == 1)
			{
				t.treeNodesInserted(event);
			}
			else
			{
				// Any kind other than 0 or 1 is sent as a change.
				t.treeNodesChanged(event);
			}
		}
	}
}

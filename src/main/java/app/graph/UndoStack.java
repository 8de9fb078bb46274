package app.graph;

import java.util.ArrayList;

/**
 * A bounded undo history. The edits before the mark can be undone, those after it redone; adding an
 * edit drops the redoable ones, and past the limit the oldest edit is dropped.
 */
public class UndoStack
{
	private final ArrayList edits = new ArrayList();
	private int mark;
	private int limit = Integer.MAX_VALUE;

	public void setLimit(int limit)
	{
		this.limit = limit;
		trim();
	}

	public int getLimit()
	{
		return limit;
	}

	public void add(Undoable u)
	{
		while (edits.size() > mark)
		{
			edits.remove(edits.size() - 1);
		}
		edits.add(u);
		mark++;
		trim();
	}

	private void trim()
	{
		while (edits.size() > limit)
		{
			edits.remove(0);
			mark = Math.max(0, mark - 1);
		}
	}

	public boolean canUndo()
	{
		return mark > 0;
	}

	public boolean canRedo()
	{
		return mark < edits.size();
	}

	/** The edit to undo, now on the redo side; null if there is none. */
	public Undoable takeUndo()
	{
		return canUndo() ? (Undoable)edits.get(--mark) : null;
	}

	/** The edit to redo, now on the undo side; null if there is none. */
	public Undoable takeRedo()
	{
		return canRedo() ? (Undoable)edits.get(mark++) : null;
	}

	/** The edit an undo would take back, or null. */
	public Object currentEdit()
	{
		return canUndo() ? edits.get(mark - 1) : null;
	}

	public boolean remove(Object edit)
	{
		int i = edits.indexOf(edit);
		if (i < 0)
		{
			return false;
		}
		edits.remove(i);
		if (i < mark)
		{
			mark--;
		}
		return true;
	}
}

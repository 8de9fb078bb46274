package app.graph;

/**
 * An undoable step, given as the actions that take it back and do it again.
 */
public class Command implements Undoable
{
	private final Runnable undo;
	private final Runnable redo;

	public Command(Runnable undo, Runnable redo)
	{
		this.undo = undo;
		this.redo = redo;
	}

	public void undo()
	{
		undo.run();
	}

	public void redo()
	{
		redo.run();
	}
}

package app.graph;

/**
 * An edit that can be taken back and done again.
 */
public interface Undoable
{
	void undo();

	void redo();
}

/*
 * Wraps an UndoStack that starts with a limit of 40 edits. It applies the edit taken from the
 * stack when undoing or redoing.
 */
package app.routing;

import app.graph.UndoStack;
import app.graph.Undoable;

class UndoRedoHelper {
    UndoStack undoManager;

    public UndoRedoHelper() {
        this.undoManager = new UndoStack();
        this.undoManager.setLimit(40);
    }

    public void setUndoLimit(int size) {
        this.undoManager.setLimit(size);
    }

    public int getUndoLimit() {
        return this.undoManager.getLimit();
    }

    public void addUndoable(Undoable action) {
        this.undoManager.add(action);
    }

    public boolean hasUndo() {
        return this.undoManager.canUndo();
    }

    public boolean hasRedo() {
        return this.undoManager.canRedo();
    }

    public void undo() {
        // A null from takeUndo makes this call a no-op; redo below follows the same pattern.
        Undoable lastEdit = this.undoManager.takeUndo();
        if (lastEdit != null) {
            lastEdit.undo();
        }
    }

    public void redo() {
        Undoable redoable = this.undoManager.takeRedo();
        if (redoable != null) {
            redoable.redo();
        }
    }

    public Object getCurrentEdit() {
        return this.undoManager.currentEdit();
    }

    public boolean removeUndoable(Object edit) {
        return this.undoManager.remove(edit);
    }
}

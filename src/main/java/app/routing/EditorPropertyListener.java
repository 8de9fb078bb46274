package app.routing;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Property change listener of the editor that releases the edit session held by
 * the old value and cancels a running edit.
 */
class EditorPropertyListener implements PropertyChangeListener {
  private final GraphEditorComponent editor;

  EditorPropertyListener(GraphEditorComponent editor) {
    this.editor = editor;
  }

  public void propertyChange(PropertyChangeEvent e) {
    //release the session handle from the old value
    if (GraphEditorComponent.getSessionHandle(editor) != null && e.getOldValue() instanceof EditSession) {
      ((EditSession) e.getOldValue()).close(GraphEditorComponent.getSessionHandle(editor));
      GraphEditorComponent.setSessionHandle(editor, null);
    }

    // Any property change, whatever its name, cancels an edit in progress.
    if (editor.isEditing()) {
      editor.cancelEditing();
    }
  }
}

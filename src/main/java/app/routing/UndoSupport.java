package app.routing;

/**
 * Undo and redo for an editor: the history and the redo action, which is enabled while there is
 * something to redo.
 */
class UndoSupport {
  final UndoRedoHelper helper = new UndoRedoHelper();
  final RedoAction redoAction = new RedoAction(this);

  void redo() {
    helper.redo();
  }

  static void updateActions(UndoSupport support) {
    support.redoAction.setEnabled(support.helper.hasRedo());
  }
}

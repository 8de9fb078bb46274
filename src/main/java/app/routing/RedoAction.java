/*
 * Action labeled Redo that calls the owner's redo and then updates the owner's undo actions.
 */
package app.routing;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class RedoAction extends AbstractAction {
  private final UndoSupport owner;

  RedoAction(UndoSupport owner) {
    super("Redo");
    this.owner = owner;
    setEnabled(false);
  }

  public void actionPerformed(ActionEvent e) {
    this.owner.redo();
    UndoSupport.updateActions( this.owner);
  }
}

package app.routing;

import app.graph.Command;

/**
 * Listener to be notified when a new command has been added.
 */
public interface CommandListener {
  public void commandAdded(Command command);
}

package app.routing;

/**
 * Pending data is dispatched before update, so the update sees it.
 */
class DeferredRunner implements Runnable
{
  private final ViewUpdater updater;

  DeferredRunner(ViewUpdater updater)
  {
    this.updater = updater;
  }

  // dispatches the pending data first, if there is any, then updates the target
  public void run()
  {
    if (ViewUpdater.getPending(updater) != null)
    {
      ViewUpdater.getDispatcher(updater).dispatch(updater.target, ViewUpdater.getPending(updater));
    }
    updater.update(updater.target);
  }
}

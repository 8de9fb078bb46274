package app.routing;

/**
 * Runnable that refreshes the associated updater.
 * @see ViewUpdater
 */
class UpdateRunnable implements Runnable {
  UpdateRunnable(ViewUpdater updater){
    this.updater = updater;
  }
  public void run() {
    // Each run refreshes the same updater, which is fixed at construction.
    updater.refresh();
  }
  private final ViewUpdater updater;
}

package B.U;

import app.routing.RouterHost;

/**
 * Routing role: listener. RouterRegistry.apply attaches it to a host that switches to its config.
 */
public interface Aw {
  void attach(RouterHost host);
}

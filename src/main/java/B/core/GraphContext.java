package B.core;

import app.util.CopyFactory;

/**
 * The context a router copies with: it makes the copies of nodes and edges.
 */
public interface GraphContext extends CopyFactory {
}

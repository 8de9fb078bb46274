package app.routing;

import java.util.ArrayList;

/**
 * The bends of an edge, in order.
 */
class EdgeSource extends ArrayList implements PathSelection {
}

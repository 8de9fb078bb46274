package app.routing;

import java.util.Collection;

/**
 * Port helpers. Its instance owns the port labels: a label owned by it belongs to the port at the
 * label's index.
 */
public class SelectionUtil {
    static final SelectionUtil PORT_LABEL = new SelectionUtil();

    /** The port at index, or null when there is none. */
    public static NodePort findPort(Config config, int index) {
        return index >= 0 && index < config.portCount() ? config.portAt(index) : null;
    }

    /** The port's labels, as NodeLabels. */
    public static Collection labelsOf(NodePort port) {
        return port.labels;
    }
}

package edge.routing.orthogonal;

import graphkit.base.DataMap;
import graphkit.base.EdgeDataMap;

/**
 * The sizes of the label group nodes, for the layout stage.
 */
class NodeSizeProvider implements DataMap {
    private final EdgeDataMap groups;

    NodeSizeProvider(EdgeDataMap groups) {
        this.groups = groups;
    }

    /**
     * A group node's Size, else null.
     */
    public Object get(Object node) {
        LabelRouteInfo gri = (LabelRouteInfo) groups.get(node);
        return gri == null ? null : gri.getSize();
    }

    /**
     * Whether the node is a group node.
     */
    public boolean getBool(Object node) {
        return groups.get(node) != null;
    }
}

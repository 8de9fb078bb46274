package app.routing;

/**
 * A label of a node or, when its owner is a SelectionUtil, of the node's port at its index.
 */
public class NodeLabel extends Label {
    private final Config config;
    private final Object owner;
    private final int index;

    NodeLabel(String text, Config config, Object owner, int index) {
        super(text);
        this.config = config;
        this.owner = owner;
        this.index = index;
    }

    public boolean isEmpty() {
        return getText().length() == 0;
    }

    public Config getConfig() {
        return config;
    }

    public Object getOwner() {
        return owner;
    }

    public int getIndex() {
        return index;
    }
}

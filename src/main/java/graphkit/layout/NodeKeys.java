package graphkit.layout;

public class NodeKeys {
    // Edge to LabelBox[].
    public static final Object LABELS = new Object();
    // PortBox to boolean; true means the box is no obstacle.
    public static final Object PORTS = new Object();
}

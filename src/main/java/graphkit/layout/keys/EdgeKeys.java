package graphkit.layout.keys;

public class EdgeKeys {
    // Node to boolean: blocked nodes get border strips and path point obstacles.
    public static final Object BLOCKED = new Object();
}

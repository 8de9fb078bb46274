/*
 * Lets other packages build a PortPoint, whose constructor is package-private.
 */
package graphkit.layout;

public class PortFactory {
    public static Object create(double x, double y, int direction) {
        return new PortPoint(x, y, direction);
    }
}

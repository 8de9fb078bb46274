package app.routing;

import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * The space a view paints in, kept as a rendering hint of the view's graphics.
 */
public class RoutingSpace {
    /** The hint whose value is the view's TransformHolder. */
    static final RenderingHints.Key TRANSFORM = new RenderingHints.Key(1) {
        public boolean isCompatibleValue(Object value) {
            return value instanceof TransformHolder;
        }
    };

    /** The holder a view set on the graphics, or null. */
    public static TransformHolder transformOf(Graphics2D g) {
        return (TransformHolder) g.getRenderingHint(TRANSFORM);
    }
}

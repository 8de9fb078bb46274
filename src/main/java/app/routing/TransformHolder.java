package app.routing;

import java.awt.geom.AffineTransform;

/**
 * Carries the transform a view paints screen-pixel offsets from its centre with.
 */
public class TransformHolder {
    private final AffineTransform transform;

    TransformHolder(AffineTransform transform) {
        this.transform = transform;
    }

    public AffineTransform getTransform() {
        return transform;
    }
}

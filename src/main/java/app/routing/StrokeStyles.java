/*
 * A single shared stroke for arrows, 1.5 wide with round caps and joins.
 */
package app.routing;

import java.awt.BasicStroke;
import java.awt.Stroke;

/**
 * Strokes shared by painters.
 */
public class StrokeStyles {
    public static final Stroke arrowStroke = new BasicStroke(1.5f, BasicStroke.CAP_ROUND,
            BasicStroke.JOIN_ROUND);
}

/*
 * Routes an edge path directly when the settings are active and exactly one item is selected, and
 * orthogonally otherwise. With active settings and an empty selection, it first sets the anchor
 * above the configuration's position.
 */
package app.routing;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

public class EdgePathRouter implements EdgePathCalculator {

    public byte computePath(DropData info, PathSelection selection, GeneralPath path, Point2D sourceClip, Point2D targetClip ) {

        boolean direct = false;

        if (info.getSettings().isActive()) {
            if (selection.isEmpty()) {
                Config config = info.getConfig();

                double x = info.getGeometry().xOf(config);
                // The anchor sits 10 units plus the config's height above its y.
                double y = info.getGeometry().yOf(config) - 10 - config.getHeight();
                info.setAnchor(x, y);
            }

            direct = selection.size() == 1;
        }

        byte resultPath;

        // a single list entry selects the direct routing
        if (direct) {
            resultPath = EdgePathUtils.routeDirect( info, path, sourceClip, targetClip);
        } else {
            resultPath = EdgePathUtils.routeOrthogonal( info, path, sourceClip, targetClip);
        }

        return resultPath;
    }
}

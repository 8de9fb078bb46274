package app.routing;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

public class EdgePathRouter implements EdgePathCalculator {

    public byte computePath(DropData info, PathSelection ns, GeneralPath path, Point2D a, Point2D b ) {

        boolean router = false;

        if (info.getSettings().isActive()) {
            // An empty list places the anchor 10 above the config's y minus its height. For y 100
            // and height 30 the anchor's y is 60.
            if (ns.isEmpty()) {
                Config config = info.getConfig();

                double xDist = info.getGeometry().xOf(config);
                double offset = info.getGeometry().yOf(config) - 10 - config.getHeight();
                info.setAnchor(xDist, offset);
            }

            // Direct routing needs active settings and exactly one entry; every other case,
            // including an empty list, routes orthogonally.
            router = ns.size() == 1;
        }

        byte resultPath;

        // a single list entry selects the direct routing
        if (router) {
            resultPath = EdgePathUtils.routeDirect( info, path, a, b);
        } else {
            resultPath = EdgePathUtils.routeOrthogonal( info, path, a, b);
        }

        return resultPath;
    }
}

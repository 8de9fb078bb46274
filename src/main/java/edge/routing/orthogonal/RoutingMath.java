package edge.routing.orthogonal;

class RoutingMath {
    /**
     * The largest grid coordinate at or below v, on the x axis when xAxis is set. With no grid
     * it is v.
     */
    static double snapDown(double v, boolean xAxis, RoutingBounds grid) {
        if (grid == null) {
            return v;
        }
        double origin = xAxis ? grid.x : grid.y;
        return origin + Math.floor((v - origin) / grid.spacing) * grid.spacing;
    }

    /**
     * The smallest grid coordinate at or above v; v with no grid.
     */
    static double snapUp(double v, boolean xAxis, RoutingBounds grid) {
        if (grid == null) {
            return v;
        }
        double origin = xAxis ? grid.x : grid.y;
        return origin + Math.ceil((v - origin) / grid.spacing) * grid.spacing;
    }
}

package app.routing;

/**
 * Something with a zoom level; a GraphView is one.
 */
public interface ZoomParent {
    double getZoomLevel();

    void setZoomLevel(double zoom);
}

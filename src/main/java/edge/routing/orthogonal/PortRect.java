/*
 * Wraps one axis range, as EndPort.getPoint builds it.
 */
package edge.routing.orthogonal;

class PortRect {
    private final PathMath rect;

    PortRect(PathMath rect) {
        this.rect = rect;
    }

    PathMath getRect() {
        return rect;
    }
}

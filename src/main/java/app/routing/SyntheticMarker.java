package app.routing;

/**
 * Marks the constructor EdgePainter uses to create WeakViewPainter; never instantiated.
 */
final class SyntheticMarker {
    private SyntheticMarker() {
    }
}

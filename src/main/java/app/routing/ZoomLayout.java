package app.routing;

/**
 * A view layout whose hit-testable items depend on the zoom level.
 */
public interface ZoomLayout {
    /** The items at or above the view's zoom threshold. */
    ItemSource fullItems();

    /** The items below the threshold. */
    ItemSource limitedItems();
}

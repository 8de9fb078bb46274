package app.routing;

/**
 * Something that runs a drag.
 */
public interface DragController {
    void endDrag(boolean done);
}

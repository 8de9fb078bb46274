package app.routing;

/**
 * A mode that hands control to child modes and takes it back.
 */
public interface ModeParent {
    /** Takes control back from the child, which is done. */
    void reactivate(EditorObject child);
}

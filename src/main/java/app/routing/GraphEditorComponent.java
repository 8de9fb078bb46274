package app.routing;

import app.geom.Vec2;
import app.graph.Edge;
import app.graph.GraphEdge;
import app.graph.SegmentList;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeSupport;

/**
 * Edits the graph of a session. While it edits, a preview shows over the segment overlays it adds
 * to views. A change of its properties, such as a new session, ends the edit, and so does a
 * selection change in the session it holds.
 */
public class GraphEditorComponent implements SelectionListener {
    /** The preview, or null. */
    Shape preview;
    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
    private EditSession session;
    /** What its session holds for it: itself as the session's selection listener, or null. */
    private SelectionListener sessionHandle;
    private boolean editing;

    public GraphEditorComponent() {
        changes.addPropertyChangeListener(new EditorPropertyListener(this));
    }

    public void setSession(EditSession session) {
        EditSession old = this.session;
        this.session = session;
        changes.firePropertyChange("session", old, session);
        if (session != null) {
            session.addSelectionListener(this);
            sessionHandle = this;
        }
    }

    /** Starts an edit that shows the preview. */
    public void startEditing(Shape preview) {
        this.preview = preview;
        editing = true;
    }

    public boolean isEditing() {
        return editing;
    }

    public void cancelEditing() {
        editing = false;
    }

    public void onGraph2DSelectionEvent(SelectionEvent evt) {
        cancelEditing();
    }

    /** Adds a layer to the view that paints the segments, within box, and the preview. */
    public Overlay showSegments(GraphView view, SegmentList segments, Rectangle2D box, Edge node,
            GraphEdge edge) {
        Overlay overlay = new OverlayPainter(this, segments, box, node, edge);
        view.addLayer(overlay);
        return overlay;
    }

    /** Paints a handle at the segment point. */
    void paintSegment(Graphics2D g, Vec2 segment, Edge node, GraphEdge edge) {
        GuideRenderer.drawHandle(g, segment.x, segment.y);
    }

    void paintPreview(Graphics2D g, Shape preview) {
        g.draw(preview);
    }

    static boolean isPreviewActive(GraphEditorComponent editor) {
        return editor.editing;
    }

    static Rectangle2D previewBounds(GraphEditorComponent editor) {
        return editor.preview.getBounds2D();
    }

    static SelectionListener getSessionHandle(GraphEditorComponent editor) {
        return editor.sessionHandle;
    }

    static void setSessionHandle(GraphEditorComponent editor, SelectionListener handle) {
        editor.sessionHandle = handle;
    }
}

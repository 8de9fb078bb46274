package app.routing;

import app.geom.Vec2;

/**
 * Edits the graph of a view; it can show a magnifier over the view.
 */
public class Editor {
    final GraphView view;
    private Overlay activeLayer;

    public Editor(GraphView view) {
        this.view = view;
    }

    public Disposable getSession() {
        return view.getSession();
    }

    /** The layer the editor works with, which the magnifier leaves out. */
    static Overlay activeLayer(Editor editor) {
        return editor.activeLayer;
    }

    /**
     * Shows a magnifier centred at the model point, in place of the one before. It draws on every
     * other paint of the view.
     */
    public void showMagnifier(double x, double y) {
        Magnifier magnifier = new Magnifier(this, new GraphView());
        magnifier.setCenter(new Vec2(x, y));
        view.removeLayer(activeLayer);
        activeLayer = magnifier;
        view.addLayer(magnifier);
        view.updateView();
    }
}

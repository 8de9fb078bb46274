/*
 * Paints a SmallGraph view carrying many kinds of overlay into one 400 x 300 image, then checks
 * sample pixels and each overlay's getBounds. paint() redraws the whole view over white, so the
 * pixel checks read only the second paint. Last, an edge overlay is made over a graph of its own,
 * and garbage collection is polled until that overlay's bounds turn empty.
 */
package app.routing;

import static org.junit.Assert.*;

import app.geom.Vec2;
import app.graph.Edge;
import app.graph.SegmentList;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class OverlaysTest {
    private final SmallGraph g = new SmallGraph();
    private final BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);

    private static BufferedImage filled(int w, int h, Color c) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D gfx = img.createGraphics();
        gfx.setColor(c);
        gfx.fillRect(0, 0, w, h);
        return img;
    }

    /**
     * Returns the pixel at (10, 10), which lies inside the magnifier's bounds of (-60, -60) to
     * (140, 140), so the value shows whether the magnifier drew.
     */
    private int paint() {
        Graphics2D gfx = image.createGraphics();
        gfx.setColor(Color.white);
        gfx.fillRect(0, 0, 400, 300);
        g.view.paint(gfx);
        return image.getRGB(10, 10);
    }

    /** An edge in a graph of its own, which nothing else holds. */
    private static Overlay orphanEdge(EdgePainter painter) {
        Disposable other = new Disposable();
        Edge a = new Edge("a");
        other.add(a);
        other.flagsOf(a).setFrame(0, 0, 10, 10);
        return painter.overlayFor(other, other.createEdge(a, a), new Vec2(50, 5));
    }

    @Test
    public void overlaysDrawIntoTheView() throws Exception {
        // screen offsets from the centre (200, 150)
        Overlay red = new TransformedLayer(g.view,
                new ImageLayer(filled(20, 20, Color.red), new Rectangle(10, -30, 20, 20)));
        g.view.addLayer(red);
        // This rectangle is not transformed, so the blue pixel is checked at (360, 260), inside
        // it.
        g.view.addLayer(new ImageLayer(filled(30, 30, Color.blue), new Rectangle(350, 250, 30, 30)));
        BoundsPainter sloppyB = new BoundsPainter(g.graph.flagsOf(g.b));
        g.view.addLayer(sloppyB);
        // The second graph, more, holds only c, so its cached bounds equal c's frame.
        Disposable more = new Disposable();
        Edge c = new Edge("c");
        more.add(c);
        more.flagsOf(c).setFrame(300, 40, 40, 30);
        CachedBoundsPainter wholeGraph = new CachedBoundsPainter(more);
        g.view.addLayer(wholeGraph);
        EdgePainter edges = new EdgePainter();
        Overlay edgeLayer = edges.overlayFor(g.graph, g.edge, new Vec2(330, 150));
        g.view.addLayer(edgeLayer);
        GraphEditorComponent editor = new GraphEditorComponent();
        SegmentList segments = new SegmentList();
        segments.add(new Vec2(250, 250));
        segments.add(new Vec2(280, 270));
        editor.startEditing(new Rectangle(240, 230, 60, 20));
        Overlay segmentLayer = editor.showSegments(g.view, segments,
                new Rectangle(245, 245, 40, 30), g.a, g.edge);
        g.view.setMode(new GuideHost(new Vec2(120, 200)));
        g.send(MouseEvent.MOUSE_MOVED, 150, 260, 0, 0);
        Editor magnifying = new Editor(g.view);
        magnifying.showMagnifier(40, 40);

        assertEquals(Color.white.getRGB(), paint()); // the magnifier draws every other time
        assertNotEquals(Color.white.getRGB(), paint()); // a, magnified
        assertEquals(new Rectangle(-60, -60, 200, 200), Editor.activeLayer(magnifying).getBounds());
        assertEquals(Color.red.getRGB(), image.getRGB(215, 125));
        // 10 + 200 = 210 and -30 + 150 = 120: TransformedLayer offsets the image rectangle by the
        // view centre, which matches the red pixel at (215, 125).
        assertEquals(new Rectangle(210, 120, 20, 20), red.getBounds());
        assertEquals(Color.blue.getRGB(), image.getRGB(360, 260));
        assertEquals(NodePainter.FILL.getRGB(), image.getRGB(230, 30)); // b, plain
        assertFalse(g.graph.flagsOf(g.b).isSloppy());
        assertEquals(new Rectangle(200, 20, 40, 40), sloppyB.getBounds());
        assertNotEquals(Color.white.getRGB(), image.getRGB(320, 55)); // c
        assertFalse(more.isIgnoreBounds());
        assertEquals(new Rectangle(300, 40, 40, 30), wholeGraph.getBounds());
        assertEquals(Color.black.getRGB(), image.getRGB(120, 200)); // the guide's handle
        assertEquals(new Rectangle(110, 130, 20, 200), guide().getBounds());
        // While editing, the bounds are the union of the edit rectangle and the segment rectangle:
        // x 240 to 300 and y 230 to 275, giving 60 x 45.
        assertEquals(new Rectangle(240, 230, 60, 45), segmentLayer.getBounds());
        editor.cancelEditing();
        assertEquals(new Rectangle(245, 245, 40, 30), segmentLayer.getBounds());
        // The edge's points (40, 40), (130, 120) and (220, 40) plus the extra point (330, 150)
        // span x 40 to 330 and y 40 to 150, giving 290 x 110.
        assertEquals(new Rectangle(40, 40, 290, 110), edgeLayer.getBounds());
        Overlay orphan = orphanEdge(edges);
        // One System.gc call does not guarantee collection, so up to 50 rounds with 10 ms pauses
        // run until the width goes negative.
        for (int i = 0; i < 50 && orphan.getBounds().width >= 0; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertEquals(new Rectangle(0, 0, -1, -1), orphan.getBounds());
    }

    /**
     * Finds the VerticalGuide that the GuideHost mode added on the mouse move, or returns null if
     * there is none.
     */
    private Overlay guide() {
        for (Object layer : g.view.getLayers()) {
            if (layer instanceof VerticalGuide) {
                return (Overlay) layer;
            }
        }
        return null;
    }
}

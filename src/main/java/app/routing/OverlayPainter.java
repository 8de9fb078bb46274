package app.routing;

import app.geom.Vec2;
import app.graph.Edge;
import app.graph.GraphCursor;
import app.graph.GraphEdge;
import app.graph.SegmentList;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * <code>Overlay</code> to be used to paint segments, optionally along with a
 * preview of the editor.
 */
class OverlayPainter implements Overlay{
  SegmentList segments;
  Rectangle2D baseBounds;
  Edge node;
  GraphEdge edge;
  private final GraphEditorComponent editor;
  OverlayPainter (GraphEditorComponent editor,SegmentList segments, Rectangle2D box, Edge node, GraphEdge edge){
    this.editor = editor;
    this.segments = segments;
    baseBounds = box;
    this.node = node;
    this.edge = edge;
  }

  /**
   * Paints the segments and the preview, if the preview is active.
   */
  public void paint(Graphics2D g){
    GraphCursor c = segments.cursor();
    while (c.ok()) {
      // Every element of the list is expected to be a Vec2.
      Vec2 segment = (Vec2)c.value();
      editor.paintSegment(g, segment, node, edge);
      c.next();
    }
    // This condition must match the one in getBounds, so the reported bounds cover everything
    // painted.
    if(GraphEditorComponent.isPreviewActive(editor) && editor.preview != null){
      editor.paintPreview(g, editor.preview);
    }
  }

  /**
   * Returns the rectangle that spans the base bounds.
   * If a preview is painted, the returned rectangle also
   * contains the bounds of the preview.
   */
  public Rectangle getBounds(){
    if(GraphEditorComponent.isPreviewActive(editor) && editor.preview != null){
      //we have to add the preview to the results if it is visible
      return baseBounds.getBounds().createUnion(GraphEditorComponent.previewBounds(editor)).getBounds();
    }
    // getBounds rounds outward to the smallest enclosing integer rectangle.
    return baseBounds.getBounds();
  }
}

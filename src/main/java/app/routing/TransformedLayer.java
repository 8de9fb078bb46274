/*
 * Overlay wrapper that paints an inner overlay in a coordinate system translated to the view
 * center and scaled by 1/zoom, and getBounds maps the inner bounds the same way. paint prefers a
 * transform that RoutingSpace.transformOf supplies for the graphics. It falls back to the
 * center-and-zoom transform when there is none or NodeEdges.stop is set, and both paths restore
 * the original transform.
 */
package app.routing;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

public class TransformedLayer implements Overlay {
	protected GraphView view;
	protected Overlay inner;

	public TransformedLayer(GraphView view, Overlay inner) {
		this.view = view;
		this.inner = inner;
	}

	/**
	 * Example: inner bounds (10, 20, 40, 40) with view center (100, 100) and zoom 2 give (105,
	 * 110, 20, 20).
	 */
	public Rectangle getBounds() {
		Rectangle r = this.innerBounds();
		Point2D center = this.view.getViewCenter();
		double zi = 1 / this.view.getZoom();
		// transform bounds
		AffineTransform transform = new AffineTransform();
		transform.translate(center.getX(), center.getY());
		transform.scale(zi, zi);
		return transform.createTransformedShape(r).getBounds();
	}

	public void paint(Graphics2D graphics) {
		AffineTransform original = graphics.getTransform();
		TransformHolder holder = RoutingSpace.transformOf(graphics);
		boolean applied = false;
		if (holder != null && null != holder.getTransform()) {
			graphics.setTransform(holder.getTransform());
			if(!NodeEdges.stop) {
				applied = true;
				this.paintInner(graphics);
				graphics.setTransform(original);
			}
		}
		if (!applied) {
			Point2D center = this.view.getViewCenter();
			double zi = 1 / this.view.getZoom();
			graphics.translate(center.getX(), center.getY());
			graphics.scale(zi, zi);
			this.paintInner(graphics);
			graphics.setTransform(original);
		}
	}

	protected void paintInner(Graphics2D graphics) {
		this.inner.paint(graphics);
	}

	protected Rectangle innerBounds() {
		return this.inner.getBounds();
	}
}

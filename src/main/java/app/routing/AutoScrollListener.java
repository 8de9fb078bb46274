package app.routing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

/**
 * Listener used for automatic scrolling of the graph view. It moves the view
 * center by the configured scroll offsets and re-dispatches the last recorded
 * MouseEvent as a drag event, if one is available.
 */
final class AutoScrollListener implements ActionListener {

	int offsetX;
	int offsetY;
	MouseEvent lastEvent;
	private final MouseHandler handler;

	/**
	 * Constructs an AutoScrollListener with the given MouseHandler.
	 *
	 * @param handler The MouseHandler whose view is scrolled.
	 */
	AutoScrollListener(MouseHandler handler) {
		this.handler = handler;
	}

	/**
	 * Updates the view center based on the scroll offsets and dispatches the
	 * last recorded MouseEvent as a drag event if available.
	 *
	 * @param e The ActionEvent.
	 */
	public void actionPerformed(ActionEvent e) {
		if (this.handler.view != null) {
			Point2D c = this.handler.view.getViewCenter();
			double z = this.handler.view.getZoom();
			// Offsets are screen pixels converted to model units and damped by three. Example:
			// offsetX 30 moves the center 10 units at zoom 1, 5 at zoom 2.
			this.handler.view.setViewCenter(
					c.getX() + this.offsetX / (z * 3.0),
					c.getY() + this.offsetY / (z * 3.0));
			this.handler.view.refresh();
			if (this.lastEvent != null) {
				// A synthetic drag at the last position lets drag handlers follow the content
				// while it scrolls.
				MouseEvent dragEvent = null;
				if (!MouseHandler.isFallback()) {
					try {
						dragEvent = new MouseEvent(this.handler.view.getComponent(),
								MouseEvent.MOUSE_DRAGGED, e.getWhen(),
								this.lastEvent.getModifiers(), 
								this.lastEvent.getX(),
								this.lastEvent.getY(),
								this.lastEvent.getClickCount(),
								this.lastEvent.isPopupTrigger(),
								this.lastEvent.getButton());
					} catch (LinkageError le) {
						// use the constructor without a button argument from now on
						MouseHandler.setFallback(true);
					}
				}
				if (MouseHandler.isFallback()) {
					dragEvent = new MouseEvent(this.handler.view.getComponent(),
							MouseEvent.MOUSE_DRAGGED, 0,
							this.lastEvent.getModifiers(),
							this.lastEvent.getX(),
							this.lastEvent.getY(),
							this.lastEvent.getClickCount(),
							this.lastEvent.isPopupTrigger());
				}
				this.handler.view.getComponent().dispatchEvent(dragEvent);
			}
		}
	}
}

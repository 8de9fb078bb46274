/*
 * Paints into a rectangle given by its position and size.
 */
package app.routing;

import java.awt.Graphics2D;

public interface Painter
{
	public void paint(final Graphics2D g2d, final int x, final int y, final int width, final int height);
}

/*
 * A fixed x/y pair in model coordinates that serves as a Location.
 */
package app.geom;

public class Point implements app.base.Location
{
	public final double x;
	public final double y;

	public Point(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	public double getX()
	{
		return x;
	}

	public double getY()
	{
		return y;
	}
}

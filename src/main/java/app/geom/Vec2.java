package app.geom;

/**
 * A point in model coordinates, used as a vector.
 */
public class Vec2 extends Point
{
	public static final Vec2 ZERO = new Vec2(0, 0);

	public Vec2(double x, double y)
	{
		super(x, y);
	}
}

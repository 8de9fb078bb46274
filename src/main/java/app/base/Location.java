package app.base;

/**
 * A point in model coordinates.
 */
public interface Location
{
	double getX();

	double getY();
}

package app.util;

/**
 * Takes the two coordinates of a value.
 */
public interface Setter
{
	void setX(double x);

	void setY(double y);
}

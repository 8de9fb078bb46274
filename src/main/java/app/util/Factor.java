package app.util;

/**
 * A number value that can be read and set.
 */
public interface Factor
{
	void setValue(double value);

	double getValue();
}

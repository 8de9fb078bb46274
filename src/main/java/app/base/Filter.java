package app.base;

/**
 * Says whether an object passes.
 */
public interface Filter
{
	boolean accept(Object o);
}

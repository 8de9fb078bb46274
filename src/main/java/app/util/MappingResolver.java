package app.util;

/**
 * Finds the counterpart of an item in the other graph of a mapping, or null.
 */
public interface MappingResolver
{
	Object resolve(Object item);
}

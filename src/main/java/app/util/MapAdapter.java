package app.util;

/**
 * A read-only lookup: subclasses compute the value of a key.
 */
public abstract class MapAdapter
{
	public abstract Object get(Object key);
}

package app.util;

/**
 * A data map whose values subclasses compute; here every value is null and getBool is true only for
 * Boolean.TRUE.
 */
public class ObjectMap
{
	public Object get(Object key)
	{
		return null;
	}

	public boolean getBool(Object key)
	{
		return Boolean.TRUE.equals(get(key));
	}
}

package app.util;

/**
 * A data provider that answers false for every key until a subclass says otherwise.
 */
public class DataProviderAdapter
{
	public boolean getBool(Object key)
	{
		return false;
	}
}

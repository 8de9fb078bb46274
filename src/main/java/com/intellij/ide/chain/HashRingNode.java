package com.intellij.ide.chain;

/**
 * Stand-in for the key source of the hidden strings in com.intellij.crypto. It derives no real key:
 * hash always gives 0, so nothing hidden is decoded.
 */
public class HashRingNode
{
	public static HashRingNode create(long a, long b, Object ref)
	{
		return new HashRingNode();
	}

	public long hash(long seed)
	{
		return 0L;
	}
}

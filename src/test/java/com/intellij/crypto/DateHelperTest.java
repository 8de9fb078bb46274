/*
 * Checks that DateHelper.createDate gives a Date at an exact midnight GMT, measured in epoch
 * milliseconds.
 */
package com.intellij.crypto;

import org.junit.Test;

import static org.junit.Assert.*;

public class DateHelperTest
{
	@Test
	public void createDateGivesMidnightGmt()
	{
		// 2020-02-15 00:00 GMT; the month is 0-based
		assertEquals(1581724800000L, DateHelper.createDate(2020, 7L, 1, 15).getTime());
	}
}

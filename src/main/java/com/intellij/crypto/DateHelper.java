/*
 * Builds Dates in one fixed time zone whose ID is decrypted once when the class loads. The static
 * initializer takes a 64-bit value from HashRingNode, XORs it with a constant and splits the
 * result into an 8-byte DES key. With that key it decrypts a literal in CBC mode with a zero IV
 * and decodes the bytes as modified UTF-8 to get the zone ID. createDate then clears a Calendar
 * for that zone with Locale.US and sets the year, month and day.
 */
package com.intellij.crypto;

import com.intellij.ide.chain.HashRingNode;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DateHelper {
	/**
	 * Computed once at class load; the static initializer uses it to build the DES key.
	 */
	private static final long key;
	private static final String timeZoneId;
	static {
		key = HashRingNode.create(1259975531121014081L, 3464578515669639954L, null).hash(55300222116792L);
		try {
			Cipher ciphr;
			byte[] startKey = new byte[8];
			
			ciphr = Cipher.getInstance("DES/CBC/PKCS5Padding");
			// The blob is split most significant byte first: byte z keeps bits 63-8z down to
			// 56-8z, so z=1 takes bits 55..48.
			long blob = 0x7b2302bf6eefL ^ key;
		
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			startKey[0] = (byte)(blob >>> 56);
			for (int z=1; z < 8; z++) {
				startKey[z] = (byte)((blob << (z * 8)) >>> 56);
			}
		
			DESKeySpec desSpec = new DESKeySpec(startKey);
			SecretKey secretKey = keyFactory.generateSecret(desSpec);
			ciphr.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(new byte[8]));
	
			// ISO-8859-1 maps each char 0-255 to exactly one byte, so the literal carries raw
			// ciphertext bytes.
			timeZoneId = decodeModifiedUtf8(ciphr.doFinal("".getBytes("ISO-8859-1"))).intern();
		} catch (Throwable t) {
			// The throw keyword lets the compiler see that the block ends abruptly, which the
			// definite-assignment rules for the final timeZoneId need; checked exceptions escape
			// unwrapped.
			throw sneakyThrow(t);
		} 
	}
	
	public static Date createDate(final int year, long seed, final int month, final int day) {
		final long rand = key ^ seed;
		return createDate(year, month, day, Calendar.getInstance(TimeZone.getTimeZone(timeZoneId), Locale.US));
	}

	public static Date createDate(final int year, final int month, final int day, Calendar calendar) {
		// clear() zeroes every field, so the time of day is midnight rather than the time left
		// over from getInstance; month is zero-based as in Calendar.
		calendar.clear();
		calendar.set(year, month, day);
		return calendar.getTime();
	}


	// Decodes bytes in the modified UTF-8 form.
	private static String decodeModifiedUtf8(byte[] utf) {
		// A lead byte below 192 is copied as-is, 192-223 starts a two-byte form and 224 or more a
		// three-byte form. For example, 0xC3 0xA9 gives (3<<6)|0x29 = 0xE9. The output never
		// outnumbers the input, so utf.length chars suffice.
		char[] newchars = new char[utf.length];
		int c, y=0;
		for(int x = 0; x < utf.length; x++) {
			c = 255 & utf[x];
			if (c < 192) {
				newchars[y++] = (char)c;
			} else if (c < 224){
				c &= 31;
				c <<= 6;
				c |= 63 & utf[++x];
				newchars[y++] = (char)c;
			} else if (x < utf.length - 2) {
				c &= 15;
				c <<= 12;
				c |= (63 & utf[++x]) << 6;
				c |= 63 & utf[++x];
				newchars[y++] = (char)c;
			}
		}
		return new String(newchars, 0, y);
	}

	// Rethrows any throwable unchanged without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original throwable is thrown; the declared return type
		// lets callers write throw sneakyThrow(t).
		throw (T) thrown;
	}
}

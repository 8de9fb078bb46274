/*
 * Returns one of several strings chosen by an index and a caller seed, kept encrypted in memory
 * until first use. The static initializer decrypts two packed literals with a fixed DES key into
 * stringTable. messageFor XORs the seed with the class key and a per-case constant. decryptString
 * derives both the table slot and a second DES key from that value, decrypts the entry and stores
 * it in cache, so each slot is decrypted at most once. Cipher objects are kept per thread in
 * threadCiphers, keyed by thread ID.
 */
package com.intellij.crypto;

import com.intellij.ide.chain.HashRingNode;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class EncryptedStrings {
    private static final long key;
    /**
     * Nine slots, filled in order from both literals during class load.
     */
    private static final String[] stringTable;
    /**
     * Parallel to stringTable; a slot stays null until its first lookup.
     */
    private static final String[] cache;
    private static final Map threadCiphers;

    /**
     * Returns a string depending on the numeric key passed in.
     */
    public static String messageFor(int x, long seed) {
	// Every case goes through decryptString, so a wrong seed changes both the slot chosen and the
	// key used.
	long seedTmp = key ^ seed;
        try {
            switch (x) {
            case 0:
                return decryptString(12943,
                                     seedTmp ^ 0x34145803f450e42aL);

            case 1:
                return decryptString(6255,
                                     seedTmp ^ 0x11a0fa67a58b4ec9L);

            case 2:
                return decryptString(18726,
                                     seedTmp ^ 0x4448df1bd6621f87L);

            case 3:
                return decryptString(5953,
                                     seedTmp ^ 0xd18a83665ae41e5L);

            case 4:
                return decryptString(28333,
                                     seedTmp ^ 0x522190f644d3b80dL);

            case 5:
                return decryptString(22386,
                                     seedTmp ^ 0x29d34618ba3181d5L);

            case 6:
                return decryptString(24491,
                                     seedTmp ^ 0x61b933ce1bb30908L);

            case 7:
                return decryptString(23354,
                                     seedTmp ^ 0x590d3a04275f8d98L);

	    // The message is itself a table entry, followed by the rejected index.
	    default:
		throw new IllegalArgumentException(
                               decryptString(3410,
                                                  seedTmp ^ 0x3dbb11c9c4f65bffL) + x);
	    }
        } catch (IllegalArgumentException ex) {
            throw ex;
        }
    }

    private static String decryptString(int x, long seed) {
        try {
	    Object[] val;
            int offset;

            // XORs 12229, x and the low 15 bits of the seed, and the result must fall in 0..8. Any
            // other value throws ArrayIndexOutOfBoundsException, which the outer catch rethrows.
            offset = 12229 ^ (x ^ (int)(seed & 0x7FFF));
            if (cache[offset] == null) {
	        try {
                    // Cipher objects carry state between init and doFinal, so each thread ID gets
                    // its own Cipher, key factory and zero IV.
                    Long threadID = new Long(Thread.currentThread().getId());
		    val = (Object[])threadCiphers.get(threadID);
		    if (val == null) {
		        val = new Object[3];
		        val[0] = Cipher.getInstance("DES/CBC/PKCS5Padding");
		        val[1] = SecretKeyFactory.getInstance("DES");
		        val[2] = new IvParameterSpec(new byte[8]);
		        threadCiphers.put(threadID, val);
		    }
	        } catch (Exception e) {
		    throw new RuntimeException("com/intellij/B/A/B", e);
                }

	        // DES key from the seed, most significant byte first
	        byte[] decKey = new byte[8];
	        // Same big-endian split as in the static initializer, now using the full 64-bit seed.
	        decKey[0] = (byte)(seed >>> 56);
	        for (int i = 1; i < 8; i++) {
		    decKey[i] = (byte)((seed << (i * 8)) >>> 56);
	        }

	        DESKeySpec decodeKeySpec = new DESKeySpec(decKey);
	        // Generated on every cache miss, because each entry has its own seed-derived key.
	        SecretKey key = ((SecretKeyFactory)val[1]).generateSecret(decodeKeySpec);
	        ((Cipher)val[0]).init(Cipher.DECRYPT_MODE, key, (IvParameterSpec)val[2]);

	        byte[] decryptBuffer = stringTable[offset].getBytes("ISO-8859-1");
	        cache[offset] = decodeModifiedUtf8(((Cipher)val[0]).doFinal(decryptBuffer));
            }
            // Later calls return the cached string without touching the cipher.
            return cache[offset];
        } catch (Throwable t) {
            // Index, padding and key errors all escape unwrapped here.
            throw sneakyThrow(t);
        }
    }

    // Decodes bytes in the modified UTF-8 form.
    private static String decodeModifiedUtf8(byte[] utf) {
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
	    } else if (x < utf.length-2) {
		c &= 15;
		c <<= 12;
		c |= (63 & utf[++x]) << 6;
		c |= 63 & utf[++x];
		newchars[y++] = (char)c;
	    }
	}
	return new String(newchars, 0, y);
    }

    static {
	key = HashRingNode.create(4785804060814029857L, 1095136620299187390L, null).hash(106010656468186L);
	
	try {
	    Cipher ciphr;
	    byte[] startKey = new byte[8];

	    ciphr = Cipher.getInstance("DES/CBC/PKCS5Padding");
	    // A fixed key decrypts the outer layer of every entry.
	    long blob = 0x456d63f347d1L ^ key;

	    SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
	    startKey[0] = (byte)(blob >>> 56);
	    for (int z=1; z < 8; z++) {
		startKey[z] = (byte)((blob << (z * 8)) >>> 56);
	    }

	    DESKeySpec desSpec = new DESKeySpec(startKey);
	    SecretKey secretKey = keyFactory.generateSecret(desSpec);
	    ciphr.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(new byte[8]));

	    // each chunk after the first is preceded by a char holding its length
	    stringTable = new String[9];
	    int offset=0;
	    // pos starts at -1 so the pre-increment lands on 0 for the first chunk. After reading
	    // [0,24), pos is 24, and the char there gives the next length n, which is read from
	    // [25,25+n).
	    int pos = -1;
	    String strOne = "";
	    int maxlen = strOne.length(), inchr = 24;
	    while (true) {
		pos++;
		stringTable[offset++] = decodeModifiedUtf8(ciphr.doFinal(strOne.substring(pos, pos+inchr).getBytes("ISO-8859-1"))).intern();
		if ((pos += inchr) >= maxlen) {
		    break;
		}
		inchr = strOne.charAt(pos);
	    }
	    pos = -1;
	    String strTwo = "";
	    maxlen = strTwo.length();
	    // offset carries on from the first loop, so these entries follow those from strOne in the
	    // same array.
	    inchr = 32;
	    while (true) {
		pos++;
		stringTable[offset++] = decodeModifiedUtf8(ciphr.doFinal(strTwo.substring(pos, pos+inchr).getBytes("ISO-8859-1"))).intern();
		if ((pos += inchr) >= maxlen) {
		    break;
		}
		inchr = strTwo.charAt(pos);
	    }

	    cache = new String[9];
        } catch (Throwable t) {
	    throw sneakyThrow(t);
        } 
	// Assigned after the try; if decryption fails, class initialization fails first and this map
	// is never created.
	threadCiphers = new HashMap(13);
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

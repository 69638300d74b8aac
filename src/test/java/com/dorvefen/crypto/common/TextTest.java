/*
 * JUnit checks of Text's helpers: hex and base64 round trips, zero-filling byte arrays to a
 * multiple of 16 or to a fixed length on either side, and padding strings with a fill character,
 * including null and already-long input.
 */
package com.dorvefen.crypto.common;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class TextTest {

    /**
     * Covers zero, a single hex digit, the 0x0f/0x10 boundary and both signed extremes, so -128
     * and -1 must print as 80 and ff.
     */
    private static final byte[] BYTES = {0, 1, 15, 16, 127, -128, -1};

    @Test
    public void hexWritesTwoLowercaseDigitsAByte() {
        assertEquals("00010f107f80ff", new Text(BYTES).hex());
        assertEquals("0a", Text.toHexString((byte) 10));
        assertArrayEquals(BYTES, Text.toBytes(Text.toHexString(BYTES)));
        // A null array renders as an empty string instead of throwing.
        assertEquals("", new Text(null).hex());
    }

    @Test
    public void base64ReadsBackWhatItWrites() {
        byte[] long100 = new byte[100];
        for (int i = 0; i < long100.length; i++) {
            long100[i] = (byte) (i * 7);
        }
        for (byte[] b : new byte[][] {BYTES, long100}) {
            assertArrayEquals(b, Text.base64ToBytes(new Text(b).base64()));
        }
        assertEquals("AAEPEH+A/w==", Text.toBase64String(BYTES));
    }

    @Test
    public void bytePaddingZeroFills() {
        assertArrayEquals(new byte[16], new Text(new byte[1]).pad16().raw());
        // Seventeen bytes rounds up to 32, the next multiple, while 16 is already whole and stays
        // 16.
        assertEquals(32, new Text(new byte[17]).pad16().raw().length);
        assertEquals(16, new Text(new byte[16]).pad16().raw().length);
        assertNull(Text.pad(null, 16));
        // With true the zeros go in front and with false after; a goal shorter than the array
        // leaves it unchanged.
        assertArrayEquals(new byte[] {0, 0, 1, 2}, new Text(new byte[] {1, 2}).extend(4, true).raw());
        assertArrayEquals(new byte[] {1, 2, 0, 0}, new Text(new byte[] {1, 2}).extend(4, false).raw());
        assertArrayEquals(new byte[] {1, 2}, new Text(new byte[] {1, 2}).extend(1, true).raw());
    }

    @Test
    public void stringPaddingFillsToGoal() {
        assertEquals("007", Text.lpad0("7", 3));
        assertEquals("700", Text.rpad0("7", 3));
        // A null string pads from empty to all fill characters, and a string already past the goal
        // comes back as it is.
        assertEquals("**", Text.pad(null, '*', 2, true));
        assertEquals("long", Text.pad("long", '*', 2, false));
    }
}

/*
 * Tests a token decoder against tokens built by token(): Base64 with no line breaks over a
 * big-endian 64-bit bit count followed by 64-bit words. A 4097-word token is expected back with
 * word 4096 as the only entry of a(1) and words 0 and 4095 read through a(0). Null, non-Base64,
 * short and oversized tokens are expected to give null.
 */
package com.startapp.a.a.e;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import com.startapp.a.a.a.c_2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitSetTokenDecoderTest {
    private final d_2 decoder = new BitSetTokenDecoder();

    /**
     * numBits is written apart from the words, so a token can announce more words than it carries.
     */
    private static String token(long numBits, long... words) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeLong(numBits);
        for (long word : words) {
            out.writeLong(word);
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    @Test
    public void tokenDecodesToThePagedBitSetItEncodes() throws IOException {
        // 4097 is one past 4096, so the last word is the one expected alone in a(1).
        long[] words = new long[4097];
        words[0] = 1L;
        words[4095] = Long.MIN_VALUE;
        words[4096] = 5L;

        c_2 bits = decoder.a(token(4097L * 64, words));

        assertEquals(2, bits.c());
        assertEquals(4097, bits.b());
        assertEquals(1L, bits.a(0)[0]);
        assertEquals(Long.MIN_VALUE, bits.a(0)[4095]);
        assertArrayEquals(new long[] {5L}, bits.a(1));
    }

    @Test
    public void badTokensGiveNull() throws IOException {
        assertNull(decoder.a((String) null));
        assertNull(decoder.a("=not*base64"));
        // Two words announced, one given.
        assertNull(decoder.a(token(128, 7L)));
        // Over the 100-page limit.
        assertNull(decoder.a(token(101L * 4096 * 64)));
    }
}

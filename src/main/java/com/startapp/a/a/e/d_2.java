/*
 * Abstract reader that turns a token string into the paged bit set. a(String) passes the token to
 * tokenDecoder, wraps the resulting bytes in a DataInput and hands that to the subclass's
 * a(DataInput), which builds the set.
 */
package com.startapp.a.a.e;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;

public abstract class d_2 {

    private final c_2 tokenDecoder;

    public d_2() {
        tokenDecoder = new c_2();
    }

    /**
     * A null token, a null result from tokenDecoder or any exception yields null; only exceptions
     * from the page-count limit are printed to stderr, with the token.
     */
    public com.startapp.a.a.a.c_2 a(String token) {
        try {
            if (token != null) {
                byte[] decoded = tokenDecoder.a(token);
                if (decoded != null) {
                    return a(a(decoded));
                }
            }
        } catch (Exception e) {
            String m = e.getMessage();
            if (m != null && m.contains("HighPageCountException")) {
                System.err.println("HighPageCountException (PLM-2573) " + m + ", bad bloom token: " + token);
            }
        }
        return null;
    }

    protected abstract com.startapp.a.a.a.c_2 a(final DataInput dataInput) throws IOException;

    // Fills the pages in order with up to wordCount longs read from the input
    protected void a(final DataInput dataInput, final com.startapp.a.a.a.c_2 bitSet, final long wordCount) throws IOException {
        long cntr = wordCount;
        for (int i = 0; i < bitSet.c(); i++) {
            long[] page = bitSet.a(i);
            for (int j = 0; j < 4096; j++) {
                // Once the count is used up, each remaining page breaks at once and keeps its
                // zeros, e.g. 4100 words fill page 0 and the first 4 slots of page 1.
                if (cntr-- <= 0) {
                    break;
                }
                // readLong reads eight bytes big-endian and throws EOFException if the input ends
                // first, which this method passes on.
                page[j] = dataInput.readLong();
            }
        }
    }

    protected DataInput a(byte[] array) {
        ByteArrayInputStream bais = new ByteArrayInputStream(array);
        return new DataInputStream(bais);
    }

}

package com.startapp.a.a.e;

import java.io.DataInput;
import java.io.IOException;

/**
 * Reads a token laid out as the bitset's size in bits (one long) followed by its words (longs),
 * all big-endian.
 */
public class BitSetTokenDecoder extends d_2 {

    @Override
    protected com.startapp.a.a.a.c_2 a(final DataInput dataInput) throws IOException {
        long numBits = dataInput.readLong();
        com.startapp.a.a.a.c_2 bitSet = new com.startapp.a.a.a.c_2(numBits);
        a(dataInput, bitSet, bitSet.b());
        return bitSet;
    }
}

package com.startapp.a.a.a;

import java.io.Serializable;

/**
 * Bitset packed into 64-bit words, held in pages of 4096 words.
 */
public class c_2 implements Serializable {

    // Pages of 64-bit words, at most 4096 words per page
    private final long[][] d;

    private final int f;
    private int e;

    public c_2(long numBits) {
        this.e = d(numBits);
        int PAGE_SIZE = 4096;
        int rem = e % PAGE_SIZE;
        // For 300000 bits there are 4688 words, giving 2 pages; the last page holds 592 words.
        this.f = (e / PAGE_SIZE) + ((rem == 0) ? 0 : 1);
        // More than 100 pages (409600 words) is rejected.
        if (f > 100) {
            throw new RuntimeException("HighPageCountException pageCount = " + f);
        }
        this.d = new long[f][];
        for (int i = 0; i < f - 1; i++) {
            d[i] = new long[PAGE_SIZE];
        }
        if (rem != 0) {
            d[d.length - 1] = new long[rem];
        } else if (f > 0) {
            d[d.length - 1] = new long[PAGE_SIZE];
        }
    }

    // Returns the word index of the bit, raising the word count when it lies beyond it
    private int b(long bitIndex) {
        // Bit 262150 is word 4096, so it lands on page 1, offset 0, bit 6.
        int wordIndex = (int) (bitIndex >> 6);
        if (wordIndex >= e) {
            c(bitIndex + 1L);
            e = wordIndex + 1;
        }
        return wordIndex;
    }

    private void c(long numBits) {
        b(d(numBits));
    }

    long a() {
        // Capacity in bits is the word count times 64.
        return (long) e << 6;
    }

    void a(long bitIndex) {
        int wi = b(bitIndex);
        int bl = (int) bitIndex & 0x3f;
        d[wi / 4096][wi % 4096] |= (1L << bl);
    }

    public int c() {
        return f;
    }

    private void b(int wordCount) {
        assert wordCount <= e : "Growing of paged bitset is not supported";
    }

    public long[] a(int i) {
        return d[i];
    }

    public int b() {
        return e;
    }

    // Number of 64-bit words needed to hold the given number of bits
    private int d(long numBits) {
        // For 300000 bits: 299999 >>> 6 is 4687, plus 1 gives 4688 words.
        return (int) (((numBits - 1) >>> 6) + 1);
    }
}

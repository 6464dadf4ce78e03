/*
 * Fixed-size bit set stored as pages of 64-bit words. It is sized once in the constructor and
 * filled either bit by bit through a(long) or page by page through the arrays returned by a(int).
 * Each page holds 4096 words except a possibly shorter last page, and a word index splits into
 * page and offset by dividing by 4096.
 */
package com.startapp.a.a.a;

import java.io.Serializable;

public class c_2 implements Serializable {

    // Pages of 64-bit words, at most 4096 words per page
    private final long[][] pages;

    private final int pageCount;
    private int wordCount;

    /**
     * Words are numBits/64 rounded up, e.g. 300000 bits gives 4688 words: one full page plus a
     * last page of 592. More than 100 pages, over 409600 words, throws with a message containing
     * "HighPageCountException".
     */
    public c_2(long numBits) {
        this.wordCount = wordsFor(numBits);
        int PAGE_SIZE = 4096;
        int rem = wordCount % PAGE_SIZE;
        this.pageCount = (wordCount / PAGE_SIZE) + ((rem == 0) ? 0 : 1);
        if (pageCount > 100) {
            throw new RuntimeException("HighPageCountException pageCount = " + pageCount);
        }
        this.pages = new long[pageCount][];
        for (int i = 0; i < pageCount - 1; i++) {
            pages[i] = new long[PAGE_SIZE];
        }
        if (rem != 0) {
            pages[pages.length - 1] = new long[rem];
        } else if (pageCount > 0) {
            pages[pages.length - 1] = new long[PAGE_SIZE];
        }
    }

    // Returns the word index of the bit, raising the word count when it lies beyond it
    private int wordIndex(long bitIndex) {
        int wordIndex = (int) (bitIndex >> 6);
        if (wordIndex >= wordCount) {
            ensureCapacity(bitIndex + 1L);
            wordCount = wordIndex + 1;
        }
        return wordIndex;
    }

    private void ensureCapacity(long numBits) {
        checkWordCount(wordsFor(numBits));
    }

    long a() {
        // Capacity in bits; casting to long before the shift keeps large word counts from
        // overflowing int.
        return (long) wordCount << 6;
    }

    void a(long bitIndex) {
        int wordIndex = wordIndex(bitIndex);
        // The low six bits pick the bit within the word, e.g. index 262200 is word 4096, so page
        // 1, offset 0, bit 56.
        int bit = (int) bitIndex & 0x3f;
        pages[wordIndex / 4096][wordIndex % 4096] |= (1L << bit);
    }

    public int c() {
        return pageCount;
    }

    private void checkWordCount(int words) {
        assert words <= wordCount : "Growing of paged bitset is not supported";
    }

    /**
     * Returns the page array itself, so writes into it change the set.
     */
    public long[] a(int i) {
        return pages[i];
    }

    public int b() {
        return wordCount;
    }

    // Number of 64-bit words needed to hold the given number of bits
    private int wordsFor(long numBits) {
        // For numBits of 0 the sum is 2^58, which truncates to 0 in int, so the set has no words
        // and no pages.
        return (int) (((numBits - 1) >>> 6) + 1);
    }
}

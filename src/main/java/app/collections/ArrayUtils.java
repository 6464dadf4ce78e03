package app.collections;

/**
 * Array helpers for SparseMap's parallel key and value arrays.
 */
public class ArrayUtils {
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    private ArrayUtils() {
    }

    /**
     * Searches the first size entries of an ascending array. A hit returns its index, a miss the
     * bitwise complement of the index where the key would be inserted, which is always negative.
     */
    public static int binarySearch(int[] array, int size, int key) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < key) {
                lo = mid + 1;
            } else if (midVal > key) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    /**
     * A capacity of at least need: the next power of two, at least 4, so repeated growth copies
     * the arrays only a logarithmic number of times. Past 2^30 it is need itself.
     */
    public static int idealIntArraySize(int need) {
        if (need <= 4) {
            return 4;
        }
        return Math.max(need, Integer.highestOneBit(need - 1) << 1);
    }
}

/*
 * Maps int keys to values with two parallel arrays kept sorted by key, so lookups use binary
 * search over the first size slots. remove only marks a slot with a shared sentinel and sets a
 * flag. gc later compacts the arrays, and each positional accessor and size() runs it first so
 * that indices stay dense.
 */
package app.collections;

@SuppressWarnings("unchecked")
public class SparseMap<E> implements Cloneable {
    /**
     * Marker that remove leaves in mValues; its key stays in place, so the key array is still
     * sorted for searches.
     */
    private static final Object DELETED = new Object();
    /**
     * Set by remove and cleared only by gc or clear; while it is true, size may still count marked
     * slots.
     */
    private boolean mGarbage = false;

    /**
     * Moves live entries toward the front in their order; keys [1,3,5] with 3 marked become keys
     * [1,5] with size 2, and the vacated value slot is nulled.
     */
    private void gc() {
        int n = this.size;
        int o = 0;
        int[] keys = this.mKeys;
        Object[] values = this.mValues;
        int i = 0;
        while (i < n) {
            Object val = values[i];
            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }
                o++;
            }
            i++;
        }
        this.mGarbage = false;
        this.size = o;
    }

    public SparseMap() {
        this(10);
    }

    public E get(int key) {
        return get(key, null);
    }

    public E get(int key, E valueIfKeyNotFound) {
        int i = ArrayUtils.binarySearch(this.mKeys, this.size, key);

        // No gc is needed: a marked key still sits at its sorted position, so a hit on it counts
        // as absent.
        if (i < 0 || mValues[i] == DELETED) {
            return valueIfKeyNotFound;
        } else {
            return (E) mValues[i];
        }
    }

    /**
     * A missing or already-removed key changes nothing, and size drops only when gc runs.
     */
    public void remove(int key) {
        int i = ArrayUtils.binarySearch(mKeys, this.size, key);

        if (i >= 0) {
            if (mValues[i] != DELETED) {
                mValues[i] = DELETED;
                mGarbage = true;
            }
        }
    }

    /**
     * index is a position from 0 to size() - 1 after compaction, not a key.
     */
    public E valueAt(int index) {
        if (mGarbage) {
            gc();
        }

        return (E) mValues[index];
    }

    @Override
    public String toString() {
        if (size() <= 0) {
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(this.size * 28);
        buffer.append('{');

        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }

            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);

            // A map stored inside itself is printed as a label instead of recursing without end.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }

        buffer.append('}');
        return buffer.toString();
    }

    /**
     * Ascending keys in slots 0 to size - 1.
     */
    private int[] mKeys;
    private Object[] mValues;
    /**
     * Count of used slots, including marked ones until gc runs.
     */
    private int size;

    public SparseMap(int initialCapacity) {
        if (initialCapacity == 0) {
            this.mKeys = ArrayUtils.EMPTY_INTS;
            this.mValues = ArrayUtils.EMPTY_OBJECTS;
        } else {
            initialCapacity = ArrayUtils.idealIntArraySize(initialCapacity);
            this.mKeys = new int[initialCapacity];
            this.mValues = new Object[initialCapacity];
        }

        this.size = 0;
    }

    /**
     * Nulls the stored values so they can be collected; keys are left in place, and size 0 hides
     * them.
     */
    public void clear() {
        int n = this.size;
        Object[] values = this.mValues;
        for (int i = 0; i < n; i++) {
            values[i] = null;
        }
        this.size = 0;
        mGarbage = false;
    }

    /**
     * Copies both arrays so the clone changes independently; the value objects are shared, and
     * size and the flag come from super.clone.
     */
    @Override
    public SparseMap<E> clone() {
        SparseMap<E> clone = null;
        try {
            clone = (SparseMap<E>) super.clone();
            clone.mKeys = this.mKeys.clone();
            clone.mValues = this.mValues.clone();
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
        return clone;
    }

    public int size() {
        if (mGarbage) {
            gc();
        }
        return size;
    }

    /**
     * A key above the last one is stored at the end without a search; any other key goes through
     * put.
     */
    public void append(int key, E value) {
        if (this.size != 0 && key <= this.mKeys[this.size - 1]) {
            put(key, value);
            return;
        }
        // Compacts only when the arrays are full, which may free room without growing.
        if (mGarbage && this.size >= mKeys.length) {
            gc();
        }

        int pos = this.size;
        if (pos >= mKeys.length) {
            int n = ArrayUtils.idealIntArraySize(pos + 1);
            int[] newKeys = new int[n];
            Object[] newValues = new Object[n];
            System.arraycopy(this.mKeys, 0, newKeys, 0, this.mKeys.length);
            System.arraycopy(this.mValues, 0, newValues, 0, this.mValues.length);
            mKeys = newKeys;
            mValues = newValues;
        }

        mKeys[pos] = key;
        mValues[pos] = value;
        this.size = pos + 1;
    }

    public int indexOfKey(int key) {
        if (mGarbage) {
            gc();
        }
        return ArrayUtils.binarySearch(mKeys, this.size, key);
    }

    /**
     * A negative search result is read as the complement of the insertion point; for keys [2,4,6],
     * key 5 gives index 2, 6 shifts right, and keys become [2,4,5,6].
     */
    public void put(int key, E value) {
        int i = ArrayUtils.binarySearch(mKeys, this.size, key);
        if (i >= 0) {
            mValues[i] = value;
        } else {
            i = ~i;
            // A marked slot at the insertion point is overwritten in place, since the key fits
            // between its neighbours; with 4 marked in [2,4,6], key 3 takes slot 1.
            if (i < this.size && mValues[i] == DELETED) {
                mKeys[i] = key;
                mValues[i] = value;
                return;
            }

            if (mGarbage && this.size >= mKeys.length) {
                gc();
                // Compaction moved entries, so the insertion point is searched again.
                i = ~ArrayUtils.binarySearch(mKeys, this.size, key);
            }

            int pos = this.size;
            // Grows both arrays together to the size ArrayUtils.idealIntArraySize picks for one
            // more entry, then copies the old contents.
            if (pos >= mKeys.length) {
                int n = ArrayUtils.idealIntArraySize(pos + 1);
                int[] newKeys = new int[n];
                Object[] newValues = new Object[n];
                System.arraycopy(this.mKeys, 0, newKeys, 0, this.mKeys.length);
                System.arraycopy(this.mValues, 0, newValues, 0, this.mValues.length);
                mKeys = newKeys;
                mValues = newValues;
            }

            // Shifts the tail right by one to open slot i; this is skipped when inserting at the
            // end.
            if (this.size - i != 0) {
                System.arraycopy(mKeys, i, mKeys, i + 1, this.size - i);
                System.arraycopy(mValues, i, mValues, i + 1, this.size - i);
            }
            mKeys[i] = key;
            mValues[i] = value;
            this.size++;
        }
    }

    public int keyAt(int index) {
        if (mGarbage) {
            gc();
        }
        return mKeys[index];
    }
}

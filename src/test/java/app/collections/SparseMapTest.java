package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SparseMapTest {

    @Test
    public void putGetRemoveAndAppendKeepKeysInOrder() {
        SparseMap<String> map = new SparseMap<>(0);
        map.append(9, "i");
        map.put(1, "a");
        map.append(3, "c");
        map.put(5, "e");
        map.remove(5);

        assertEquals("c", map.get(3));
        assertNull(map.get(5));
        assertEquals(9, map.keyAt(2));
        assertEquals("i", map.valueAt(2));
        assertEquals("{1=a, 3=c, 9=i}", map.toString());
    }

    @Test
    public void removedSlotsAreCompactedOrReusedInOrder() {
        SparseMap<String> map = new SparseMap<>(4);
        for (int key = 10; key <= 40; key += 10) {
            map.put(key, "v" + key);
        }
        map.remove(20);
        // Full with a removed slot: gc() runs and the insertion point is found again.
        map.put(50, "v50");
        map.remove(30);
        // The removed slot at the insertion point takes the new key.
        map.put(15, "v15");
        map.put(40, "new");

        assertEquals(4, map.size());
        assertEquals("{10=v10, 15=v15, 40=new, 50=v50}", map.toString());
    }
}

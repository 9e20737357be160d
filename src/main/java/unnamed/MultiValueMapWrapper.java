/*
 * Works on a map whose entries hold either a single object or an au2 list, and wraps that map so
 * that equality, hashing and printing delegate to it. flattenValues scans the long metadata array
 * eight slot bytes per word and reads the matching value slots. removeLastValue only touches the
 * entry under the null key: it shrinks a list stored there, then collapses the entry or removes it
 * as the list empties.
 */
package unnamed;

public final class MultiValueMapWrapper {

    /**
     * Collects every value stored in the map into one list, expanding values that are themselves lists.
     *
     * @param storage the map holding the values
     * @return a list of all values
     */
    public static final au2 flattenValues(hu2 storage) {
        if (storage.i()) {
            return EmptyLists.EMPTY;
        }
        au2 result = new au2();
        Object[] values = storage.c;
        long[] metadata = storage.a;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int i = 0;
            while (true) {
                long l = metadata[i];
                // Groups without any occupied slot are skipped
                if ((~l << 7 & l & 0x8080808080808080L) != 0x8080808080808080L) {
                    // The unsigned shift gives 1 only when i equals lastGroup. With lastGroup 3, i
                    // 1 gives ~(-2) >>> 31 = 0, so all 8 slots are read. i 3 gives ~0 >>> 31 = 1,
                    // so only 7 slots are read and the loop then breaks.
                    int slotCount = 8 - (~(i - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A low byte below 128 marks a slot that holds a value; the shift at the
                        // end of the loop brings the next slot's byte down.
                        if ((255 & l) < 128) {
                            // The slot index is the group times eight plus the slot, so group 2,
                            // slot 3 reads values[19].
                            Object obj = values[(i << 3) + slot];
                            if (obj instanceof au2) {
                                result.b((au2) obj);
                            } else {
                                result.a(obj);
                            }
                        }
                        l >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (i != lastGroup) {
                    i++;
                } else {
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * Removes the last value stored under the null key. A list left empty is removed from the map and a list
     * left with a single value is replaced by that value.
     *
     * @param storage the map holding the values
     * @return the removed value, or null if the key has no value
     */
    public static final Object removeLastValue(hu2 storage) {
        Object value = storage.g(null);
        if (value == null) {
            return null;
        }
        if (value instanceof au2) {
            au2 list = (au2) value;
            if (list.i()) {
                Failures.report("List is empty.");
                return null;
            }
            int last = list.b - 1;
            Object removed = list.g(last);
            list.l(last);
            // Once the list is empty the null key is removed, so no empty list stays in the map.
            if (list.i()) {
                storage.k(null);
            }
            if (list.b == 1) {
                storage.m(null, list.f());
            }
            return removed;
        }
        storage.k(null);
        return value;
    }

    public final hu2 map;

    public MultiValueMapWrapper(hu2 map) {
        this.map = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MultiValueMapWrapper) {
            hu2 other = ((MultiValueMapWrapper) obj).map;
            if (this.map.equals(other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiValueMap(map=" + this.map + ')';
    }
}

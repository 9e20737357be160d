/*
 * Works on a map whose entries hold either a single object or a MutableObjectList, and wraps that map so
 * that equality, hashing and printing delegate to it. flattenValues scans the long metadata array
 * eight slot bytes per word and reads the matching value slots. removeLastValue only touches the
 * entry under the null key: it shrinks a list stored there, then collapses the entry or removes it
 * as the list empties.
 */
package unnamed;

import androidx.collection.MutableObjectList;
import androidx.collection.MutableScatterMap;
import androidx.collection.ObjectList;
import androidx.collection.ObjectListKt;
import androidx.collection.internal.RuntimeHelpersKt;

public final class MultiValueMapWrapper {

    /**
     * Collects every value stored in the map into one list, expanding values that are themselves lists.
     *
     * @param storage the map holding the values
     * @return a list of all values
     */
    public static final ObjectList flattenValues(MutableScatterMap storage) {
        if (storage.isEmpty()) {
            return ObjectListKt.emptyObjectList();
        }
        MutableObjectList result = new MutableObjectList();
        Object[] values = storage.values;
        long[] metadata = storage.metadata;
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
                            if (obj instanceof MutableObjectList) {
                                result.addAll((MutableObjectList) obj);
                            } else {
                                result.add(obj);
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
    public static final Object removeLastValue(MutableScatterMap storage) {
        Object value = storage.get(null);
        if (value == null) {
            return null;
        }
        if (value instanceof MutableObjectList) {
            MutableObjectList list = (MutableObjectList) value;
            if (list.isEmpty()) {
                RuntimeHelpersKt.throwNoSuchElementException("List is empty.");
                return null;
            }
            int last = list._size - 1;
            Object removed = list.get(last);
            list.removeAt(last);
            // Once the list is empty the null key is removed, so no empty list stays in the map.
            if (list.isEmpty()) {
                storage.remove(null);
            }
            if (list._size == 1) {
                storage.set(null, list.first());
            }
            return removed;
        }
        storage.remove(null);
        return value;
    }

    public final MutableScatterMap map;

    public MultiValueMapWrapper(MutableScatterMap map) {
        this.map = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MultiValueMapWrapper) {
            MutableScatterMap other = ((MultiValueMapWrapper) obj).map;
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

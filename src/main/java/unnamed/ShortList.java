/*
 * Growable list of shorts: n counts the slots in use, data may be longer than that, and build
 * copies only the first n.
 */
package unnamed;

import java.util.Arrays;

import kotlinx.serialization.internal.PrimitiveArrayBuilder;

public final class ShortList extends PrimitiveArrayBuilder {
    public short[] data;
    public int n;

    @Override
    public final Object build$kotlinx_serialization_core() {
        return Arrays.copyOf(data, n);
    }

    @Override
    public final void ensureCapacity$kotlinx_serialization_core(int required) {
        short[] current = this.data;
        int currentSize = current.length;
        if (currentSize < required) {
            // The array grows to twice its length, or to required if that is larger. A length of 8
            // needing 10 becomes 16, and a length of 8 needing 40 becomes 40.
            int expanded = currentSize << 1;
            int newSize = required < expanded ? expanded : required;
            this.data = Arrays.copyOf(current, newSize);
        }
    }

    @Override
    public final int getPosition$kotlinx_serialization_core() {
        return n;
    }

}

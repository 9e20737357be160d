/*
 * Static helper that builds a read-only map from an array of alternating keys and values, the
 * first size pairs of it, on Guava's ImmutableMap.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

public final class CompactMap {
    private CompactMap() {
    }

    public static Map create(int size, Object[] keysAndValues, Object builder) {
        ImmutableMap.Builder map = ImmutableMap.builderWithExpectedSize(size);
        for (int i = 0; i < size; i++) map.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        return map.buildOrThrow();
    }
}

/*
 * Small static helper that the app's Java calls, a line on the Kotlin runtime: the size of an
 * iterable when it is a collection, else a default, to size a new list.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public final class IterableUtils {
    private IterableUtils() {
    }

    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}

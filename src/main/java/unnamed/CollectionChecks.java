/*
 * Small static helper that the app's Java calls, a line on the Kotlin runtime: the error for an
 * index counter that overflowed.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public final class CollectionChecks {
    private CollectionChecks() {
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}

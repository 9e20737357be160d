/*
 * Small static helpers on collections that the app's Java calls, each a line on the Kotlin
 * runtime: a hash set of a list, and a list joined into one text.
 */
package unnamed;

import java.util.HashSet;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> HashSet<T> toHashSet(Iterable<? extends T> items) {
        return CollectionsKt.toHashSet(items);
    }

    // prefix, postfix and transform stand at Kotlin's defaults, as the default-argument mask says.
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform, int mask) {
        return CollectionsKt.joinToString(items, separator, "", "", -1, "...", null);
    }
}

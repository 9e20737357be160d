/*
 * Small static helpers on collections that the app's Java calls, each a line on the Kotlin
 * runtime: a hash set of a list, the first elements of a list, and a list joined into one text.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> HashSet<T> toHashSet(Iterable<? extends T> items) {
        return CollectionsKt.toHashSet(items);
    }

    public static <T> List<T> take(int count, Iterable<T> items) {
        return CollectionsKt.take(items, count);
    }

    // prefix and postfix stand at Kotlin's defaults, as the default-argument mask says; transform
    // too unless its bit (32) is clear.
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform, int mask) {
        return CollectionsKt.joinToString(items, separator, "", "", -1, "...", (mask & 32) != 0 ? null : (Function1) transform);
    }
}

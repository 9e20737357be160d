/*
 * Small static helpers on lists that the app's Java calls, each a line on the Kotlin runtime: a
 * read-only list of the given elements.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ComposeRemember {
    private ComposeRemember() {
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}

/*
 * Small static helpers of the compiled lazy lists, each a line on Compose's lazy layout: item adds
 * one item under a key to a lazy list; defaults is the mask of the arguments left out (2, the
 * content type).
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function3;

public final class ListScope {
    private ListScope() {
    }

    public static void item(LazyListScope scope, Object key, Function3 content, int defaults) {
        scope.item(key, null, content);
    }
}

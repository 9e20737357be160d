/*
 * The content type of the item at an index of a lazy list built over a list, when the list gives
 * none: null for every element (LazyListScope.items' default, which Kotlin inlines into the
 * caller). The kind byte names the list.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ContentTypeLookup implements Function1 {
    public final List items;
    public final byte kind;

    public ContentTypeLookup(List items, byte kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        return null;
    }
}

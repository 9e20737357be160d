/*
 * The key of the item at an index of a lazy list built over a list: the key function applied to
 * that element (what LazyListScope.items over a list does with its key function, which Kotlin
 * inlines into the caller). The kind byte names the list.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedKey implements Function1 {
    public final Function1 keys;
    public final List items;
    public final byte kind;

    public IndexedKey(Function1 keys, List items, byte kind) {
        this.keys = keys;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        return keys.invoke(items.get((Integer) index));
    }
}

/*
 * The key of one item of a lazy list, made from the item; the kind byte names the list. Kind 26,
 * the series details screen's episode rows, keys an episode by its id.
 */
package unnamed;

import app.fenrivan.core.model.Episode;

import kotlin.jvm.functions.Function1;

public final class ItemKeys implements Function1 {
    public final byte kind;

    public ItemKeys(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        return ((Episode) item).getId();
    }
}

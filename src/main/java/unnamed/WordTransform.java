/*
 * The initial of a word (kind 5), for the initials a channel avatar draws from the channel's name.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class WordTransform implements Function1 {
    public final byte kind;

    public WordTransform(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object word) {
        return ((String) word).substring(0, 1);
    }
}

/*
 * One class for several small jobs, chosen by the kind byte. Kind 6 is the alignment of a spaced
 * arrangement's content (Arrangement.spacedBy with Alignment.Start): given the space left over and
 * the layout direction, it puts the content at the start, which is the right end in a
 * right-to-left layout. The static illegalState and illegalArgument throw the failure they name
 * with the given message.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function2;

public final class CoroutineErrors implements Function2 {
    public final byte kind;

    public CoroutineErrors(byte kind) {
        this.kind = kind;
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    @Override
    public final Object invoke(Object size, Object layoutDirection) {
        return Alignment.Companion.getStart().align(0, ((Number) size).intValue(), (LayoutDirection) layoutDirection);
    }
}

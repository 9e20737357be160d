/*
 * Shared constants of the compiled layouts, each the real Compose arrangement: children from the
 * top of a column or centred in it, and from the start of a row; and a spaced arrangement (Arrangement.SpacedAligned,
 * whose constructor takes the space as a Dp and so is reached through a method handle) with the
 * given space in dp between children and the given alignment of the content.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Alignments {
    public static final Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
    public static final Arrangement.HorizontalOrVertical center = Arrangement.INSTANCE.getCenter();
    private static final MethodHandle SPACED_ALIGNED;

    static {
        try {
            SPACED_ALIGNED = MethodHandles.publicLookup().findConstructor(Arrangement.SpacedAligned.class, MethodType.methodType(
                    void.class, float.class, boolean.class, Function2.class, DefaultConstructorMarker.class));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private Alignments() {
    }

    /** alignment takes the space left over and the layout direction, and gives the content's offset. */
    public static Arrangement.HorizontalOrVertical spacedAligned(float space, Function2 alignment) {
        try {
            return (Arrangement.HorizontalOrVertical) SPACED_ALIGNED.invoke(space, true, alignment, (DefaultConstructorMarker) null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}

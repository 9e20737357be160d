/*
 * Small static helpers that the app's Java calls all over, each a line on the Kotlin runtime:
 * null-safe equality for the data classes' equals, and a list of the non-null elements; and one on
 * Compose's animation core: copyList copies an animation vector.
 */
package unnamed;

import java.util.List;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.AnimationVectorsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UiHelpers {
    private UiHelpers() {
    }

    public static boolean safeEquals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static <T> List<T> listOfNotNull(T[] elements) {
        return CollectionsKt.listOfNotNull(elements);
    }

    public static <T extends AnimationVector> T copyList(T vector) {
        return AnimationVectorsKt.copy(vector);
    }
}

/*
 * Small static helpers that the app's Java calls all over, each a line on the Kotlin runtime:
 * null-safe equality for the data classes' equals.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UiHelpers {
    private UiHelpers() {
    }

    public static boolean safeEquals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}

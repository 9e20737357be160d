/*
 * Small static helper for a when over an enum that meets a value it does not list: fail throws
 * Kotlin's NoWhenBranchMatchedException.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class UnreachableSignal {
    private UnreachableSignal() {
    }

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}

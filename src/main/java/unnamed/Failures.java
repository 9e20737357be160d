/*
 * Static helpers for the failures that compiled code raises where control cannot arrive:
 * unreachable throws the exception that follows a call which never returns.
 */
package unnamed;

import kotlin.KotlinNothingValueException;

public final class Failures {
    private Failures() {
    }

    public static void unreachable() {
        throw new KotlinNothingValueException();
    }
}

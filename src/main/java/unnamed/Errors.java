/*
 * Small static helpers that raise the runtime's standard failures: illegalState throws the
 * IllegalStateException that a coroutine body raises when it is resumed before it was invoked.
 */
package unnamed;

public final class Errors {
    private Errors() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}

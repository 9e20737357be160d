/*
 * Small static helpers that raise the runtime's standard failures: illegalState throws the
 * IllegalStateException that a coroutine body raises when it is resumed before it was invoked;
 * fail throws the NoSuchElementException of a search that found no element.
 */
package unnamed;

public final class Errors {
    private Errors() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new java.util.NoSuchElementException(message);
    }
}

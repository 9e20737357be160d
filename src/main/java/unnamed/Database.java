/*
 * Shared constants and small static helpers that the app's Java reads from several places:
 * emptyStackTrace is the empty trace a cancellation without a stack trace records.
 */
package unnamed;

public final class Database {
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    private Database() {
    }
}

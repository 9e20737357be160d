/*
 * Shared constants and small static helpers that the app's Java reads from several places:
 * emptyStackTrace is the empty trace a cancellation without a stack trace records; withInsets adds
 * one of the padding modifiers for the system bars (topInsets, bottomInsets) to a modifier.
 */
package unnamed;

public final class Database {
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    private Database() {
    }

    /** Padding for the status bars at the top, and for the navigation bars at the bottom. */
    public static final androidx.compose.ui.Modifier topInsets = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
            .statusBarsPadding(androidx.compose.ui.Modifier.Companion);
    public static final androidx.compose.ui.Modifier bottomInsets = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
            .navigationBarsPadding(androidx.compose.ui.Modifier.Companion);

    public static androidx.compose.ui.Modifier withInsets(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Modifier insets) {
        return modifier.then(insets);
    }
}

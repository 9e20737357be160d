/*
 * Shared constants and small static helpers that the app's Java reads from several places:
 * emptyStackTrace is the empty trace a cancellation without a stack trace records; verticalScroll,
 * rememberScrollState and composableLambda are Compose's vertical scrolling, its remembered state and
 * a remembered composable lambda, for the compiled screens.
 */
package unnamed;

public final class SyncDriver {
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    private SyncDriver() {
    }

    public static androidx.compose.ui.Modifier verticalScroll(androidx.compose.ui.Modifier modifier,
                                                              androidx.compose.foundation.ScrollState state, boolean enabled) {
        return androidx.compose.foundation.ScrollKt.verticalScroll(modifier, state, enabled, null, false);
    }

    public static androidx.compose.foundation.ScrollState rememberScrollState(androidx.compose.runtime.Composer composer) {
        return androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    public static androidx.compose.runtime.internal.ComposableLambda composableLambda(int key, Object block,
                                                                                      androidx.compose.runtime.Composer composer) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}

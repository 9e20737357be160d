/*
 * Small static helpers of the compiled layouts: iconContent is a back button's arrow. initialFocus
 * gives a screen's content its first focus, as a remote control needs one to move from, and again
 * whenever key changes: once the frame that shows the new content has been laid out (a lazy list has
 * its items only then) and the content it replaced, which may have held the focus, is gone.
 */
package unnamed;

public final class ComposeRemember {
    private ComposeRemember() {
    }

    /** The content of a back button: the rounded back arrow, turned for right-to-left layouts. */
    public static final kotlin.jvm.functions.Function2 iconContent = androidx.compose.runtime.internal.ComposableLambdaKt
            .composableLambdaInstance(-1514218386, false, (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (composer, changed) -> {
                IconButtonHelper.icon(androidx.compose.material.icons.automirrored.rounded.ArrowBackKt.getArrowBack(
                        androidx.compose.material.icons.Icons.AutoMirrored.Rounded.INSTANCE), null, null, 0L, composer, 48, 12);
                return kotlin.Unit.INSTANCE;
            });

    /** A focus group that moves the focus to its first focusable child when first shown and when key changes. */
    public static androidx.compose.ui.Modifier initialFocus(Object key, androidx.compose.runtime.Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = new androidx.compose.ui.focus.FocusRequester();
            composer.updateRememberedValue(remembered);
        }
        androidx.compose.ui.focus.FocusRequester requester = (androidx.compose.ui.focus.FocusRequester) remembered;
        android.view.View view = (android.view.View) composer.consume(
                androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalView());
        androidx.compose.runtime.EffectsKt.DisposableEffect(key, (kotlin.jvm.functions.Function1) scope -> {
            Runnable request = () -> CoroutineHelper.requestFocus(requester);
            view.post(request);
            return (androidx.compose.runtime.DisposableEffectResult) () -> view.removeCallbacks(request);
        }, composer, 0);
        return androidx.compose.foundation.FocusableKt.focusGroup(
                androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(androidx.compose.ui.Modifier.Companion, requester));
    }
}
